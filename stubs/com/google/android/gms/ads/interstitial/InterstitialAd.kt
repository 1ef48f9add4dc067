// Stand-in for the Google Mobile Ads (AdMob) SDK's InterstitialAd: load() succeeds on the main
// looper with a placeholder ad (no network); show() reports shown, then dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdMobStandIn
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    /** Receives the events of [show]; set it before showing. */
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        AdMobStandIn.showFullScreen(fullScreenContentCallback)
    }

    companion object {
        /** Reports a new ad, or a no-fill error when [AdMobStandIn.failLoads] is set, to [callback]. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                if (AdMobStandIn.failLoads) {
                    callback.onAdFailedToLoad(LoadAdError(AdMobStandIn.NO_FILL, "No fill (AdMob stand-in)"))
                } else {
                    callback.onAdLoaded(InterstitialAd())
                }
            }
        }
    }
}
