// Stand-in for the Yandex Mobile Ads SDK's AdRequestConfiguration: the ad unit of a full-screen load.
package com.yandex.mobile.ads.common

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequestConfiguration = AdRequestConfiguration(adUnitId)
    }
}
