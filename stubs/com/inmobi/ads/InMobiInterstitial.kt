// Stand-in for the InMobi SDK's InMobiInterstitial. load() needs no network: on the main looper it
// makes the placeholder ad ready and reports onAdLoadSucceeded (or a no-fill failure when
// InMobiStandIn.failLoads is set); show() draws nothing and reports displayed, then dismissed.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.inmobi.ads.listeners.InterstitialAdEventListener

class InMobiInterstitial(
    context: Context,
    placementId: Long,
    private var listener: InterstitialAdEventListener,
) {
    private var ready = false

    /** Replaces the listener that receives the following events. */
    fun setListener(listener: InterstitialAdEventListener) {
        this.listener = listener
    }

    /** True from a successful load until the ad is shown. */
    fun isReady(): Boolean = ready

    fun load() {
        post {
            if (InMobiStandIn.failLoads) {
                ready = false
                listener.onAdLoadFailed(this, InMobiAdRequestStatus("No fill (InMobi stand-in)"))
            } else {
                ready = true
                listener.onAdLoadSucceeded(this, AdMetaInfo())
            }
        }
    }

    fun show() {
        val wasReady = ready
        ready = false
        post {
            if (!wasReady || InMobiStandIn.failShows) {
                listener.onAdDisplayFailed(this)
            } else {
                listener.onAdDisplayed(this, AdMetaInfo())
                listener.onAdDismissed(this)
            }
        }
    }

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}
