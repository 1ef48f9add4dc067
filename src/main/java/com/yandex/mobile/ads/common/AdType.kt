package com.yandex.mobile.ads.common

/**
 * Ordinals follow declaration order, so new types belong at the end.
 */
public enum class AdType {

    /**
     * A banner ad.
     */
    BANNER,

    /**
     * An interstitial ad.
     */
    INTERSTITIAL,

    /**
     * A rewarded ad.
     */
    REWARDED,

    /**
     * A native ad.
     */
    NATIVE,
    APP_OPEN_AD,
    RETAIL_MEDIA,
}
