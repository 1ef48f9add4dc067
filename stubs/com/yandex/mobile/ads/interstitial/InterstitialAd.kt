// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd: show() draws nothing; on the main looper
// it reports shown, the impression, then dismissed (or a show failure when
// YandexStandIn.failShows is set).
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import com.yandex.mobile.ads.YandexStandIn
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData

class InterstitialAd {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        YandexStandIn.post {
            val listener = listener ?: return@post
            if (YandexStandIn.failShows) {
                listener.onAdFailedToShow(AdError("Ad failed to show (Yandex stand-in)"))
            } else {
                listener.onAdShown()
                listener.onAdImpression(ImpressionData())
                listener.onAdDismissed()
            }
        }
    }
}
