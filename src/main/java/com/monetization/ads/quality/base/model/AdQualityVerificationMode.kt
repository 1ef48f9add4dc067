/*
 * Lists two verification modes: fast and long.
 */
package com.monetization.ads.quality.base.model

public enum class AdQualityVerificationMode {

    FAST_VERIFICATION, LONG_VERIFICATION

}
