// Stand-in for the Yandex Mobile Ads SDK's AppOpenAdLoader: a load succeeds on the main looper with
// a placeholder ad (no network), or reports no fill when YandexStandIn.failLoads is set.
package com.yandex.mobile.ads.appopenad

import android.content.Context
import com.yandex.mobile.ads.YandexStandIn
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        YandexStandIn.post {
            if (YandexStandIn.failLoads) {
                listener?.onAdFailedToLoad(AdRequestError(YandexStandIn.NO_FILL, "Ad request failed: no fill (Yandex stand-in)"))
            } else {
                listener?.onAdLoaded(AppOpenAd())
            }
        }
    }
}
