/*
 * Waits five seconds, logging every one-second tick, for an app open ad to load. When time runs
 * out it reports the timeout through onFailure if one was given; otherwise it releases the caller
 * through onSuccess and records a show failure in analytics. In both cases it then sets the shared
 * loadTimeIsUp flag, which makes the load listener ignore an ad that arrives late.
 */
package app.vpn.services.ads

import android.os.CountDownTimer


import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class AppOpenAdLoadTimer(
    private val adManager: YandexAdManager,
    private val onFailure: ((String) -> Unit)?,
    private val onSuccess: () -> Unit,
    private val loadTimeIsUp: AtomicBoolean
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val message =
            "loadAppOpenAd CountDownTimer tick:$millisUntilFinished"
        Timber.tag("YandexAdManager").d(message)
    }

    override fun onFinish() {
        val message = "Failed to show App Open: CountDownTimer Timeout"

        if (onFailure != null) {
            onFailure("Yandex:CountDownTimer Timeout")
        } else {
            onSuccess()
            adManager.analyticsFirebase.yandexShowFailure(message)
        }

        loadTimeIsUp.set(true)
        Timber.tag("YandexAdManager").d(message)
    }
}
