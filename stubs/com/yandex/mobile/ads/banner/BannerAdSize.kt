// Stand-in for the Yandex Mobile Ads SDK's BannerAdSize: an inline banner size in dp.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        /** An inline banner [width] dp wide; the stand-in's placeholder takes the whole [maxHeight]. */
        @JvmStatic
        fun inlineSize(context: Context, width: Int, maxHeight: Int): BannerAdSize = BannerAdSize(width, maxHeight)
    }
}
