/*
 * Opens the paywall from Home and taps subscribe when there is no billing store. It checks that
 * the failure reaches both Firebase, through its log line, and Amplitude. A plugin added to the
 * fragment's Amplitude instance captures the event and drops it. A blocking queue's timed poll
 * waits for the event to arrive.
 */
package app.vpn.services

import android.view.View
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.currentFragment
import app.vpn.AppTestSupport.navController
import app.vpn.ui.paywall.PaywallFragment
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Firebase Analytics records nothing observable here (no measurement service under
 * Robolectric), so the tests read the line AnalyticsFirebase logs with each event and its bundle.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFirebaseTest {

    /**
     * reset closes the launched activity and stops the tunnel, so no screen or tunnel carries into
     * the next test.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * The log is never cleared here, so each call returns every line logged under the tag so far.
     */
    private fun lines() = ShadowLog.getLogsForTag("AnalyticsFirebase").map { it.msg }

    @Test
    fun subscribingWithoutProductsReportsTheFailureToFirebaseAndAmplitude() {
        AppTestSupport.launch().onActivity { activity ->
            activity.findViewById<View>(R.id.tvPremium).performClick()
            // Two seconds of fake time let the navigation to the paywall settle before its
            // destination is checked.
            AppTestSupport.idle(2)
            assertEquals(R.id.paywallFragment, activity.navController.currentDestination?.id)
            val analytics = (activity.currentFragment as PaywallFragment).analyticsFirebase
            // Amplitude's events stop here instead of going to its server
            val amplitudeEvents = LinkedBlockingQueue<BaseEvent>()
            analytics.amplitude.add(object : Plugin {
                override val type = Plugin.Type.Enrichment
                override lateinit var amplitude: Amplitude
                // Returning null drops the event so it goes no further. Only subscribe_failure is
                // kept for the assertion.
                override fun execute(event: BaseEvent): BaseEvent? = null.also {
                    if (event.eventType == "subscribe_failure") amplitudeEvents.add(event)
                }
            })

            activity.findViewById<View>(R.id.btnSubscribe).performClick()
            // billing has no store here: setting it up failed, and there is nothing to buy
            assertTrue(lines().any { it.startsWith("paywallInitFailure: paywall_init_failure Bundle[{") && it.contains("app_id=com.example.vpn") })
            // single fails if the subscribe failure was reported more than once.
            val failure = lines().single { it.startsWith("subscribeFailure: subscribe_failure") }
            assertTrue(failure, failure.contains("app_id=com.example.vpn") && failure.contains("error_message=No subscription products to buy"))
            val event = amplitudeEvents.poll(10, TimeUnit.SECONDS)
            assertEquals(mapOf("error_message" to "No subscription products to buy"), event?.eventProperties)
        }
    }
}
