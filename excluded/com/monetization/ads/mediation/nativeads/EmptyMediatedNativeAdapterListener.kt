/*
 * Implements every callback of MediatedNativeAdapterListener with an empty body, so loads,
 * failures, impressions, clicks and closes reported to it are ignored.
 */
package com.monetization.ads.mediation.nativeads

import com.monetization.ads.mediation.base.MediatedAdRequestError

public class EmptyMediatedNativeAdapterListener : MediatedNativeAdapterListener {

    override fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) {}

    override fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd) {}

    override fun onAdFailedToLoad(error: MediatedAdRequestError) {}

    override fun onAdImpression() {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}

}
