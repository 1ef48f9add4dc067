package app.vpn.services.ads

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

// classId 0 handles loading events, classId 1 handles display events
class InmobiInterstitialListener(
    private val callback: () -> Unit,
    private val manager: InmobiManager,
    private val classId: Int,
) : InterstitialAdEventListener() {

    /**
     * Notifies that the ad load was successful.
     * @param ad instance of InMobiInterstitial that triggered this callback.
     */
    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
        // Only the loading listener forwards load success to the callback; any other id just runs
        // the base handler.
        when (classId) {
            0 -> {
                super.onAdLoadSucceeded(ad, info)
                callback()
            }
            else -> super.onAdLoadSucceeded(ad, info)
        }
    }

    /**
     * Notifies that the ad load failed.
     *
     * @param ad instance of InMobiInterstitial that triggered this callback.
     * @param status the status containing the reason for the failure.
     */
    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        // A load failure is reported to analytics and still runs the callback, so the caller
        // continues without an ad.
        when (classId) {
            0 -> {
                super.onAdLoadFailed(ad, status)
                manager.analyticsFirebase.inmobiFailure("Failed to load Int: ${status.message}")
                callback()
            }
            else -> super.onAdLoadFailed(ad, status)
        }
    }

    /**
     * Notifies that the ad failed to display.
     * @param ad instance of InMobiInterstitial that triggered this callback.
     */
    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        // Only the display listener reports display failures and runs the callback; any other id
        // runs just the base handler.
        when (classId) {
            1 -> {
                super.onAdDisplayFailed(ad)
                manager.analyticsFirebase.inmobiFailure("Failed to show Int:")
                callback()
            }
            else -> super.onAdDisplayFailed(ad)
        }
    }

    /**
     * Called when interstitial is dismissed.
     * @param ad instance of InMobiInterstitial that triggered this callback.
     */
    override fun onAdDismissed(ad: InMobiInterstitial) {
        // Dismissal runs the callback only for the display listener, after the base handler.
        when (classId) {
            1 -> {
                super.onAdDismissed(ad)
                callback()
            }
            else -> super.onAdDismissed(ad)
        }
    }
}
