// Stand-in for the Google Mobile Ads (AdMob) SDK's FullScreenContentCallback: the events of showing
// an interstitial or app open ad.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
