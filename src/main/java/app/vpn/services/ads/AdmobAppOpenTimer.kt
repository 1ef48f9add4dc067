package app.vpn.services.ads

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import timber.log.Timber

class AdmobAppOpenTimer(
    private val manager: AdmobManager,
    private val loadTimeIsUp: Ref.BooleanRef,
    private val onFailure: (String) -> Unit,
) : CountDownTimer(5000, 1000) {

    override fun onFinish() {
        loadTimeIsUp.element = true
        onFailure("Failed to load App Open: CountDownTimer Timeout and ")
        Timber.tag(AdmobManager.tag).d("Failed to load App Open: CountDownTimer Timeout")
    }

    override fun onTick(p0: Long) {
        Timber.tag(AdmobManager.tag).d("loadAppOpenAd CountDownTimer tick:$p0")
    }
}
