/*
 * Gives an app open ad load five seconds and logs each one-second tick. When time runs out, it
 * sets the shared loadTimeIsUp flag, so a late AdmobAppOpenLoadCallback.onAdLoaded stores the ad
 * without showing it, and it reports the timeout through onFailure.
 */
package app.vpn.services.ads

import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class AdmobAppOpenTimer(
    private val manager: AdmobManager,
    private val loadTimeIsUp: AtomicBoolean,
    private val onFailure: (String) -> Unit,
) : CountDownTimer(5000, 1000) {

    override fun onFinish() {
        loadTimeIsUp.set(true)
        onFailure("Failed to load App Open: CountDownTimer Timeout and ")
        Timber.tag(AdmobManager.tag).d("Failed to load App Open: CountDownTimer Timeout")
    }

    override fun onTick(millisUntilFinished: Long) {
        Timber.tag(AdmobManager.tag).d("loadAppOpenAd CountDownTimer tick:$millisUntilFinished")
    }
}
