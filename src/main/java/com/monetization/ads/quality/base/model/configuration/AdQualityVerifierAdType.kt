/*
 * Lists four ad types: banner, interstitial, rewarded and native.
 */
package com.monetization.ads.quality.base.model.configuration

public enum class AdQualityVerifierAdType {

    BANNER, INTERSTITIAL, REWARDED, NATIVE

}
