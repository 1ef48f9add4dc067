// Stand-in for the Google Mobile Ads (AdMob) SDK's AdSize: the banner sizes the app uses, in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val FULL_BANNER = AdSize(468, 60)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
