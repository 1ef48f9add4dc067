@file:JvmName("SessionParamsKt")

package io.bidmachine

/**
 * The numeric identifier of this [AdsType].
 */
internal fun AdsType.getAdsTypeId(): Int {
    // Ids are fixed per type rather than taken from ordinals, so reordering AdsType keeps them
    // stable.
    return when (this) {
        AdsType.Banner -> 0
        AdsType.Interstitial -> 1
        AdsType.Rewarded -> 2
        AdsType.Native -> 3
    }
}
