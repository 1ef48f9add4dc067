// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdLoader: a load succeeds on the main looper
// with a placeholder ad (no network), or reports no fill when YandexStandIn.failLoads is set.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import com.yandex.mobile.ads.YandexStandIn
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        YandexStandIn.post {
            if (YandexStandIn.failLoads) {
                listener?.onAdFailedToLoad(AdRequestError(YandexStandIn.NO_FILL, "Ad request failed: no fill (Yandex stand-in)"))
            } else {
                listener?.onAdLoaded(InterstitialAd())
            }
        }
    }
}
