// Stand-in for the Yandex Mobile Ads SDK: not the real library. It loads nothing from a network:
// every load succeeds on the main looper with a plain placeholder ad, and showing a full-screen
// ad reports shown, then dismissed, unless a test sets the switches below.
package com.yandex.mobile.ads

import android.os.Handler
import android.os.Looper

/** Switches of the Yandex stand-in, for tests of the failure paths. */
object YandexStandIn {
    /** When true, every banner, interstitial and app open load reports onAdFailedToLoad (no fill). */
    @JvmField
    var failLoads = false

    /** When true, showing an interstitial reports onAdFailedToShow. */
    @JvmField
    var failShows = false

    const val NO_FILL = 4

    /** Runs [action] later on the main looper, as the SDK reports its events. */
    internal fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}
