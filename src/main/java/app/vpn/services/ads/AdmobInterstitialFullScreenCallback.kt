/*
 * Handles an interstitial's full-screen events for AdmobManager.showInterstitialAd. Dismissal
 * clears the manager's stored ad, which turns isInterstitialAdReady false, then runs callback. A
 * show failure only reports onFailure and leaves the ad stored.
 */
package app.vpn.services.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobInterstitialFullScreenCallback(
    private val manager: AdmobManager,
    private val callback: () -> Unit,
    private val onFailure: (String) -> Unit,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.mInterstitialAd = null
        callback()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        onFailure("Failed to show Int: ${adError.message}")
    }

    override fun onAdShowedFullScreenContent() {}
}
