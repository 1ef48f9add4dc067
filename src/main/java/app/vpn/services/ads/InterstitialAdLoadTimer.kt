/*
 * Limits an interstitial load to eight seconds. Each tick cancels the timer and clears the
 * manager's loading flag once the manager holds an ad. If the time runs out first, it calls the
 * waiting callback and clears the flag, so a late load result no longer calls back.
 */
package app.vpn.services.ads

import android.os.CountDownTimer

import timber.log.Timber

class InterstitialAdLoadTimer (private val adManager: YandexAdManager,
                               private val callback: () -> Unit) : CountDownTimer(8000, 1000) {
    override fun onFinish() {
        Timber.tag("YandexAdManager").d("YInterstitial CountDownTimer onFinish")
        callback()
        adManager.isYInterstitialAdLoading = false
    }

    override fun onTick(millisUntilFinished: Long) {
        if(adManager.yInterstitialAd != null) {
            cancel()
            adManager.isYInterstitialAdLoading = false
            return
        }

        val message = "YInterstitial CountDownTimer tick:$millisUntilFinished"
        Timber.tag("YandexAdManager").d(message)
    }
}
