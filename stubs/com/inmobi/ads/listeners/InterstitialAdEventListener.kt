// Stand-in for the InMobi SDK's InterstitialAdEventListener: the load and display events of an
// InMobiInterstitial; each does nothing unless overridden.
package com.inmobi.ads.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial

abstract class InterstitialAdEventListener {
    open fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {}
    open fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {}
    open fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {}
    open fun onAdDisplayFailed(ad: InMobiInterstitial) {}
    open fun onAdDismissed(ad: InMobiInterstitial) {}
}
