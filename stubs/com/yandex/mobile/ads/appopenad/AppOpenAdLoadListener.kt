// Stand-in for the Yandex Mobile Ads SDK's AppOpenAdLoadListener.
package com.yandex.mobile.ads.appopenad

import com.yandex.mobile.ads.common.AdRequestError

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}
