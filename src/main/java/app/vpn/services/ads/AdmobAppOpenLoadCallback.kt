/*
 * Receives the result of an app open ad load. A loaded ad is stored on the manager and shown,
 * unless the shared loadTimeIsUp flag says AdmobAppOpenTimer has already given up. Either outcome
 * cancels that timer.
 */
package app.vpn.services.ads

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class AdmobAppOpenLoadCallback(
    private val manager: AdmobManager,
    private val loadTimeIsUp: AtomicBoolean,
    private val activity: FragmentActivity,
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        // Cancelling here keeps onFinish from setting loadTimeIsUp and reporting a timeout after
        // the ad has arrived.
        manager.appOpenAdLoadTimer?.cancel()
        // Show only if the load timer has not already reported a timeout
        if (!loadTimeIsUp.get()) manager.showAppOpenAd(activity, onSuccess)
        Timber.tag(AdmobManager.tag).d("loadAppOpenAd -> onAdLoaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Handle the error.
        manager.appOpenAd = null
        manager.appOpenAdLoadTimer?.cancel()
        val msg = "Failed to load App Open: ${adError.message}"
        // The text ends in "and ", the same suffix the timer's timeout message carries.
        onFailure("$msg and ")
    }
}
