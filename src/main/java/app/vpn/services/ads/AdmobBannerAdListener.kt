package app.vpn.services.ads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The banner is added to the container only once it has loaded; on failure the container is left
 * as it was.
 */
class AdmobBannerAdListener(
    private val onFailure: (String) -> Unit,
    private val container: FrameLayout,
    private val banner: AdView,
) : AdListener() {

    override fun onAdClicked() {
        // Code to be executed when the user clicks on an ad.
    }

    override fun onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Code to be executed when an ad request fails.
        val msg = "Failed to load Banner:  ${adError.message}"
        // The message ends with " and ", like the other load-failure messages passed to onFailure.
        onFailure("$msg and ")
    }

    override fun onAdImpression() {
        // Code to be executed when an impression is recorded
        // for an ad.
    }

    override fun onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        container.apply {
            // The container becomes visible only with a loaded ad inside it. A refresh reports
            // onAdLoaded again for the banner already inside, which is then not added twice.
            visibility = View.VISIBLE
            if (banner.parent == null) addView(banner)
        }
    }

    override fun onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
    }
}
