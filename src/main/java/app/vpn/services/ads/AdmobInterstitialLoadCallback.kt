/*
 * Receives the result of an interstitial load. Success stores the ad with its load time, and
 * failure clears it and reports to analytics. Both outcomes cancel AdmobInterstitialTimer and run
 * callback.
 */
package app.vpn.services.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class AdmobInterstitialLoadCallback(
    private val manager: AdmobManager,
    private val callback: () -> Unit,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // loadTime is wall-clock milliseconds; an ad loaded at time t counts as ready until t +
        // 900000, which is fifteen minutes.
        manager.mInterstitialAd = AdmobManager.MyInterstitialAd(
            interstitialAd = interstitialAd,
            loadTime = System.currentTimeMillis(),
        )
        // Cancelling before callback keeps the timer's onTick or onFinish from running callback
        // again after this.
        manager.interstitialAdLoadTimer?.cancel()
        callback()
        Timber.tag(AdmobManager.tag).d("loadInterstitialAd onAdLoaded, cancel interstitialAdLoadTimer")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback()
        manager.interstitialAdLoadTimer?.cancel()
        manager.mInterstitialAd = null
        val msg = "Failed to load Int:  ${loadAdError.message}"
        manager.analyticsFirebase.admobShowFailure(msg)
        Timber.tag(AdmobManager.tag).d("loadInterstitialAd onAdFailedToLoad: ${loadAdError.message}")
    }
}
