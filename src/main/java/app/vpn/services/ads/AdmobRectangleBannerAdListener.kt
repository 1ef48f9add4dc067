package app.vpn.services.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

/**
 * Listens to the rectangle banner that AdmobManager.loadRectangleBannerAd requests. A load marks it
 * ready for the disconnect dialog; a failure is logged to analytics and runs callback (the
 * caller's fallback) with the banner that failed.
 */
class AdmobRectangleBannerAdListener(
    private val callback: (AdView) -> Unit,
    private val manager: AdmobManager,
) : AdListener() {

    override fun onAdLoaded() {
        manager.rectangleBannerLoaded = true
        Timber.tag(AdmobManager.tag).d("loadRectangleBannerAd: onAdLoaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rectangleBannerLoaded = false
        val msg = "Failed to load Rectangle Banner:  ${adError.message}"
        manager.analyticsFirebase.admobShowFailure(msg)
        Timber.tag(AdmobManager.tag).d("loadRectangleBannerAd: onAdFailedToLoad: ${adError.message}")
        manager.rectangleBanner?.let(callback)
    }
}
