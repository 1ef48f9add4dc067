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
     * @param p0 instance of InMobiInterstitial that triggered this callback.
     */
    override fun onAdLoadSucceeded(p0: InMobiInterstitial, p1: AdMetaInfo) {
        // Only the loading listener forwards load success to the callback; any other id just runs
        // the base handler.
        when (classId) {
            0 -> {
                super.onAdLoadSucceeded(p0, p1)
                callback()
            }
            else -> super.onAdLoadSucceeded(p0, p1)
        }
    }

    /**
     * Notifies that the ad load failed.
     *
     * @param p0 instance of InMobiInterstitial that triggered this callback.
     * @param p1 the status containing the reason for the failure.
     */
    override fun onAdLoadFailed(p0: InMobiInterstitial, p1: InMobiAdRequestStatus) {
        // A load failure is reported to analytics and still runs the callback, so the caller
        // continues without an ad.
        when (classId) {
            0 -> {
                super.onAdLoadFailed(p0, p1)
                manager.analyticsFirebase.inmobiFailure("Failed to load Int: ${p1.message}")
                callback()
            }
            else -> super.onAdLoadFailed(p0, p1)
        }
    }

    /**
     * Notifies that the ad failed to display.
     * @param p0 instance of InMobiInterstitial that triggered this callback.
     */
    override fun onAdDisplayFailed(p0: InMobiInterstitial) {
        // Only the display listener reports display failures and runs the callback; any other id
        // runs just the base handler.
        when (classId) {
            1 -> {
                super.onAdDisplayFailed(p0)
                manager.analyticsFirebase.inmobiFailure("Failed to show Int:")
                callback()
            }
            else -> super.onAdDisplayFailed(p0)
        }
    }

    /**
     * Called when interstitial is dismissed.
     * @param p0 instance of InMobiInterstitial that triggered this callback.
     */
    override fun onAdDismissed(p0: InMobiInterstitial) {
        // Dismissal runs the callback only for the display listener, after the base handler.
        when (classId) {
            1 -> {
                super.onAdDismissed(p0)
                callback()
            }
            else -> super.onAdDismissed(p0)
        }
    }
}
