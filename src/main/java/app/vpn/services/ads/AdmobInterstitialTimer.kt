/*
 * Bounds an interstitial load to eight seconds. Each one-second tick checks whether the manager
 * already holds an ad and, if so, runs callback and stops. On timeout, callback runs regardless.
 */
package app.vpn.services.ads

import android.os.CountDownTimer
import timber.log.Timber

class AdmobInterstitialTimer(
    private val manager: AdmobManager,
    private val callback: () -> Unit,
) : CountDownTimer(8000, 1000) {

    override fun onFinish() {
        callback()
        // callback has already run at this point, so this check only decides whether analytics
        // hears of a timeout.
        if (manager.mInterstitialAd == null) {
            Timber.tag(AdmobManager.tag).d("loadInterstitialAd CountDownTimer timeout")
            manager.analyticsFirebase.admobShowFailure("Failed to load Int:  CountDownTimer timeout")
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (manager.mInterstitialAd != null) {
            callback()
            cancel()
        } else Timber.tag(AdmobManager.tag)
            .d("loadInterstitialAd CountDownTimer tick")
    }
}
