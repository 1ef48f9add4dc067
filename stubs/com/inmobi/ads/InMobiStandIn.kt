// Stand-in for the InMobi SDK: not the real library. It loads nothing from a network: every
// interstitial load succeeds on the main looper with a placeholder ad, and showing it reports
// displayed, then dismissed, unless a test sets the switches below.
package com.inmobi.ads

/** Switches of the InMobi stand-in, for tests of the failure paths. */
object InMobiStandIn {
    /** When true, every load reports onAdLoadFailed (no fill). */
    @JvmField
    var failLoads = false

    /** When true, showing a loaded interstitial reports onAdDisplayFailed. */
    @JvmField
    var failShows = false
}
