// Stand-in for the Yandex Mobile Ads SDK's BannerAdView. A load needs no network: on the main
// looper it shows a plain coloured placeholder of the ad size and reports onAdLoaded (or a no-fill
// failure when YandexStandIn.failLoads is set); the impression is reported once the loaded
// banner is in a window.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.yandex.mobile.ads.YandexStandIn
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.math.roundToInt

class BannerAdView(context: Context) : FrameLayout(context) {
    private var adSize: BannerAdSize? = null
    private var adUnitId: String? = null
    private var listener: BannerAdEventListener? = null
    private var loaded = false
    private var impressionReported = false

    fun setAdSize(adSize: BannerAdSize) {
        this.adSize = adSize
    }

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        YandexStandIn.post {
            val size = adSize
            if (size == null || adUnitId == null || YandexStandIn.failLoads) {
                listener?.onAdFailedToLoad(AdRequestError(YandexStandIn.NO_FILL, "Ad request failed: no fill (Yandex stand-in)"))
                return@post
            }
            val density = resources.displayMetrics.density
            removeAllViews()
            addView(View(context).apply { setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82)) },
                LayoutParams((size.width * density).roundToInt(), (size.height * density).roundToInt()))
            loaded = true
            impressionReported = false
            listener?.onAdLoaded()
            reportImpressionIfShown()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reportImpressionIfShown()
    }

    private fun reportImpressionIfShown() {
        if (loaded && !impressionReported && isAttachedToWindow) {
            impressionReported = true
            listener?.onImpression(ImpressionData())
        }
    }
}
