/*
 * Sends the app's analytics events to Firebase Analytics, and sends subscription failures to
 * Amplitude as well. Each event method starts from a new bundle from getBundle, which holds a
 * fixed app id. It adds at most one event-specific string, passes the bundle through logEvent to
 * Firebase, and writes a debug line through Timber. Construction sets the premium and app id user
 * properties on Firebase once and builds the Amplitude client. After that, the event methods can
 * be called in any order.
 */
package app.vpn.services

import android.content.Context
import android.os.Bundle
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import io.deveem.vpn.R
import timber.log.Timber

class AnalyticsFirebase(context: Context, val firebase: FirebaseAnalytics, premium: Boolean) {

    companion object {
        @JvmStatic
        fun getBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("app_id", "com.example.vpn")
            return bundle
        }
    }

    /**
     * The API key comes from a string resource, and app-lifecycle autocapture lets Amplitude
     * record lifecycle events by itself; of the methods here, only subscribeFailure tracks an
     * event on this client.
     */
    val amplitude = Amplitude(
        Configuration(apiKey = context.getString(R.string.amplitude_api_key),
            autocapture = setOf(AutocaptureOption.APP_LIFECYCLES),
        context = context)
    )

    init {
        // The premium flag is read only here, so a purchase made after construction is not
        // reflected until a new instance is created.
        firebase.setUserProperty("premium", premium.toString())
        firebase.setUserProperty("app_id", "com.example.vpn")
    }

    /**
     * The bundle comes first and the event name second, which is the reverse of the argument order
     * of FirebaseAnalytics.logEvent.
     */
    fun logEvent(bundle: Bundle, eventName: String) {
        firebase.logEvent(eventName, bundle)
    }

    fun inmobiFailure(message: String) {
        val bundle = getBundle()
        bundle.putString("ad_error_message", message)
        logEvent(bundle, "inmobi_show_failure")
        Timber.tag("AnalyticsFirebase").d("""inmobiShowFailure: inmobi_show_failure $bundle""")
    }

    fun subscribeFailure(message: String) {
        val bundle = getBundle()
        bundle.putString("error_message", message)
        logEvent(bundle, "subscribe_failure")
        Timber.tag("AnalyticsFirebase").d("""subscribeFailure: subscribe_failure $bundle""")

        // Amplitude takes a property map instead of a Bundle, so only the error message is sent
        // there and app_id is left out.
        val properties = mapOf(
            "error_message" to message
        )
        amplitude.track("subscribe_failure", properties)
    }

    fun admobShowFailure(message: String) {
        val bundle = getBundle()
        bundle.putString("ad_error_message", message)
        logEvent(bundle, "admob_show_failure")
        Timber.tag("AnalyticsFirebase").d("""admobShowFailure: admob_show_failure $bundle""")
    }

    fun yandexShowFailure(message: String) {
        val bundle = getBundle()
        bundle.putString("ad_error_message", message)
        logEvent(bundle, "yandex_show_failure")
        Timber.tag("AnalyticsFirebase").d("""yandexShowFailure: yandex_show_failure $bundle""")
    }

    fun paywallInitFailure(message: String) {
        val bundle = getBundle()
        bundle.putString("error_message", message)
        logEvent(bundle, "paywall_init_failure")
        Timber.tag("AnalyticsFirebase").d("""paywallInitFailure: paywall_init_failure $bundle""")
    }

    fun subscribeSuccess() {
        val bundle = getBundle()
        logEvent(bundle, "subscribe_success")
        Timber.tag("AnalyticsFirebase").d("""subscribeSuccess: subscribe_success $bundle""")
    }

    fun subscribeCancel() {
        val bundle = getBundle()
        logEvent(bundle, "subscribe_cancel")
        Timber.tag("AnalyticsFirebase").d("""subscribeCancel: subscribe_cancel $bundle""")
    }

    fun subscribeRestoreSuccess() {
        val bundle = getBundle()
        logEvent(bundle, "subscribe_restore_success")
        Timber.tag("AnalyticsFirebase").d("""subscribeRestoreSuccess: subscribe_restore_success $bundle""")
    }

    fun yandexClickAnyAd(place: String) {
        val bundle = getBundle()
        // The caller's place string is stored under ad_place, which tells apart clicks from
        // different ad locations under one event name.
        bundle.putString("ad_place", place)
        logEvent(bundle, "yandex_click_any_ad")
        Timber.tag("AnalyticsFirebase").d("""yandexClickAnyAd: yandex_click_any_ad $bundle""")
    }

    fun yandexImpressionBanner() {
        val bundle = getBundle()
        logEvent(bundle, "yandex_impression_banner")
        Timber.tag("AnalyticsFirebase").d("""yandexImpressionBanner: yandex_impression_banner $bundle""")
    }

    fun yandexImpressionRectangleBanner() {
        val bundle = getBundle()
        logEvent(bundle, "yandex_impression_rectangle_banner")
        Timber.tag("AnalyticsFirebase").d("""yandexImpressionRectangleBanner: yandex_impression_rectangle_banner $bundle""")
    }

    fun yandexImpressionInter() {
        val bundle = getBundle()
        logEvent(bundle, "yandex_impression_inter")
        Timber.tag("AnalyticsFirebase").d("""yandexImpressionInter: yandex_impression_inter $bundle""")
    }

    fun logVPNConnect(serverId: String) {
        val bundle = getBundle()
        // The server id goes out as a string parameter, so every connect is tied to the server
        // that was chosen.
        bundle.putString("server_id", serverId)
        logEvent(bundle, "vpn_connect")
        Timber.tag("AnalyticsFirebase").d("""logVPNConnect: vpn_connect $bundle""")
    }
}
