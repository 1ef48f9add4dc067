package app.vpn.services.ads

import android.content.Context
import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase
import com.inmobi.ads.InMobiInterstitial

/**
 * prefs is only a constructor parameter and is not kept as a property.
 */
class InmobiManager(
    val context: Context,
    prefs: SharedPreferences,
    val analyticsFirebase: AnalyticsFirebase,
) {
    /**
     * Null until an interstitial is assigned.
     */
    var interstitialAd: InMobiInterstitial? = null

    /**
     * Shows the loaded interstitial with a display listener (classId 1), which runs callback when
     * the ad is dismissed or fails to display. Without a ready ad, callback runs at once.
     */
    fun showInterstitialAd(callback: () -> Unit) {
        val ad = interstitialAd
        if (ad == null || !ad.isReady()) {
            analyticsFirebase.inmobiFailure("Failed to show Int: interstitial ad is not ready")
            callback()
            return
        }
        ad.setListener(InmobiInterstitialListener(callback, this, 1))
        ad.show()
    }
}
