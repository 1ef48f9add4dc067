// Stand-in for the Google Mobile Ads (AdMob) SDK: not the real library. It loads nothing from a
// network: every load succeeds on the main looper with a plain placeholder ad, and showing a
// full-screen ad reports shown, then dismissed, unless a test sets the switches below.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper
import android.util.Log

/** Switches of the AdMob stand-in, for tests of the failure paths. */
object AdMobStandIn {
    /** When true, every banner and interstitial load reports onAdFailedToLoad (no fill). */
    @JvmField
    var failLoads = false

    /** When true, showing a full-screen ad reports onAdFailedToShowFullScreenContent. */
    @JvmField
    var failShows = false

    const val INVALID_REQUEST = 1
    const val NO_FILL = 3

    /** Shows a full-screen ad: on the main looper, reports shown and then dismissed, or a show failure. */
    internal fun showFullScreen(callback: FullScreenContentCallback?) {
        Handler(Looper.getMainLooper()).post {
            if (failShows) {
                callback?.onAdFailedToShowFullScreenContent(AdError(0, "Ad failed to show (AdMob stand-in)"))
            } else {
                Log.i("AdMobStandIn", "placeholder full-screen ad shown, then dismissed")
                callback?.onAdShowedFullScreenContent()
                callback?.onAdDismissedFullScreenContent()
            }
        }
    }
}
