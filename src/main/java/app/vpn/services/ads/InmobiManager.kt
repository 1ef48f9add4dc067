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

    companion object

}
