// Stand-in for the Google Mobile Ads (AdMob) SDK's AppOpenAd: show() reports shown, then dismissed
// (nothing is drawn). The app only receives and shows app open ads, it never loads one.
package com.google.android.gms.ads.appopen

import android.app.Activity
import com.google.android.gms.ads.AdMobStandIn
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class AppOpenAd {
    /** Receives the events of [show]; set it before showing. */
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        AdMobStandIn.showFullScreen(fullScreenContentCallback)
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(adError: LoadAdError) {}
    }
}
