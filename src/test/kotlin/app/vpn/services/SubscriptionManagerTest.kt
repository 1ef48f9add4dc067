/*
 * Drives the paywall's SubscriptionManager through SubscriptionResponseListener callbacks, using
 * hand-built BillingResult and Purchase objects because no store answers under Robolectric. Each
 * test launches MainActivity and navigates to the paywall with optional arguments. It then clears
 * the log so events() sees only what the callbacks log. Outcomes are judged by the
 * PremiumPurchased preference, the current destination and the AnalyticsFirebase log lines. A
 * purchase becomes premium only when onAcknowledgePurchaseResponse reports OK, because the
 * acknowledge request itself comes back SERVICE_DISCONNECTED on the store-less client.
 */
package app.vpn.services

import android.widget.TextView
import androidx.core.os.bundleOf
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.currentFragment
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import app.vpn.AppTestSupport.prefs
import app.vpn.ui.MainActivity
import app.vpn.ui.paywall.PaywallFragment
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {

    /**
     * reset closes the activity and stops the tunnel, so each test launches afresh.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * The debug message is what getPurchaseFailedError appends after the code's name.
     */
    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    /** A purchase as billing reports it: purchaseState 4 is pending, anything else purchased. */
    private fun purchase(autoRenewing: Boolean = true, state: Int = 0) = Purchase(
        """{"orderId":"GPA.1","packageName":"io.deveem.vpn","productId":"premium_subscription","purchaseTime":1,
            "purchaseState":$state,"purchaseToken":"token","autoRenewing":$autoRenewing,"acknowledged":false}""", "sig"
    )

    /** The analytics events logged since the last call. */
    private fun events(): List<String> =
        ShadowLog.getLogsForTag("AnalyticsFirebase").map { it.msg }.also { ShadowLog.clear() }

    /**
     * Navigates directly, so arguments such as source and serverKey can be passed.
     */
    private fun MainActivity.paywall(vararg args: Pair<String, String>): SubscriptionManager {
        navController.navigate(R.id.paywallFragment, bundleOf(*args))
        idle(1)
        // The log is cleared after navigation, so paywall setup lines do not reach events().
        ShadowLog.clear()
        // This is the fragment's own manager, so the callbacks change the same state the paywall
        // uses.
        return (currentFragment as PaywallFragment).subscriptionManager
    }

    /** a purchase made for a premium server is acknowledged, stored as premium, and home opens with that server. */
    @Test
    fun acknowledgedPurchaseStoresPremiumAndOpensHomeWithTheServer() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                val manager = activity.paywall("source" to "serverList", "serverKey" to "gb-1")
                val listener = SubscriptionResponseListener(manager)
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase()))
                // handlePurchase asks to acknowledge; the store-less client answers disconnected.
                val logged = events()
                assertTrue(logged.any { "subscribe_success" in it })
                assertTrue(logged.any { "SERVICE_DISCONNECTED" in it })
                // Premium is not stored yet, since only the acknowledgement response writes it.
                assertFalse(prefs().getBoolean("PremiumPurchased", false))

                // Simulates the store accepting the acknowledgement; with source serverList this
                // also leads to Home.
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
                assertTrue(prefs().getBoolean("PremiumPurchased", false))
                // One second of fake time lets the navigation run before the destination and the
                // country label are read.
                idle(1)
                assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
                assertEquals("United Kingdom", activity.findViewById<TextView>(R.id.tvCountryName).text.toString())
            }
        }
    }

    @Test
    fun purchaseFailedErrorNamesEachCode() {
        listOf(
            "FEATURE_NOT_SUPPORTED", "SERVICE_DISCONNECTED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE",
            "ITEM_UNAVAILABLE", "DEVELOPER_ERROR", "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED", "NETWORK_ERROR",
        ).forEach { name ->
            val code = BillingResponseCode::class.java.getField(name).getInt(null)
            assertEquals("$name why", SubscriptionManager.getPurchaseFailedError(result(code, "why")))
        }
        // ERROR is not among the named codes, so it falls through to UNKNOWN_ERROR followed by its
        // numeric value, 6.
        assertEquals("UNKNOWN_ERROR 6 why", SubscriptionManager.getPurchaseFailedError(result(BillingResponseCode.ERROR, "why")))
    }

    /** Pending, cancelled and failed purchases and a refused acknowledgement leave the app unpaid and say why. */
    @Test
    fun pendingCancelledAndFailedPurchasesStayUnpaid() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                val listener = SubscriptionResponseListener(activity.paywall())
                // purchaseState 4 is pending, so it is reported as not purchased and is not
                // acknowledged.
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase(state = 4)))
                assertTrue(events().single().contains("not in PURCHASED state"))
                // USER_CANCELED is logged as subscribe_cancel, not as a failure.
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
                assertTrue(events().single().contains("subscribe_cancel"))
                listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED, "owned"), null)
                assertTrue(events().single().contains("ITEM_ALREADY_OWNED owned"))
                // A cancelled acknowledgement logs nothing, while other non-OK codes such as
                // ITEM_NOT_OWNED are logged by name.
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.USER_CANCELED))
                assertTrue(events().isEmpty())
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))
                assertTrue(events().single().contains("ITEM_NOT_OWNED"))
                assertFalse(prefs().getBoolean("PremiumPurchased", false))
                // None of these callbacks leaves the paywall.
                assertEquals(R.id.paywallFragment, activity.navController.currentDestination?.id)
            }
        }
    }

    /** Restore: an auto-renewing subscription is acknowledged again (restore logged), a lapsing one or none clears premium. */
    @Test
    fun restoreKeepsPremiumOnlyForAutoRenewingSubscriptions() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                val listener = SubscriptionResponseListener(activity.paywall())
                // A restored auto-renewing subscription is acknowledged again, and that request is
                // disconnected here. So premium is set only by the OK acknowledgement that
                // follows.
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), listOf(purchase(autoRenewing = true)))
                val logged = events()
                assertTrue(logged.any { "subscribe_restore_success" in it })
                assertTrue(logged.any { "SERVICE_DISCONNECTED" in it })
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
                assertTrue(prefs().getBoolean("PremiumPurchased", false))

                // A failed query leaves the stored premium flag unchanged.
                listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_UNAVAILABLE), emptyList())
                assertTrue(prefs().getBoolean("PremiumPurchased", false))
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), listOf(purchase(autoRenewing = false)))
                // Reading with default true means only a stored false passes, so premium must be
                // written as false, not just left absent.
                assertFalse(prefs().getBoolean("PremiumPurchased", true))
                // Premium is set back to true so the empty-list case below has something to clear.
                prefs().edit().putBoolean("PremiumPurchased", true).commit()
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())
                assertFalse(prefs().getBoolean("PremiumPurchased", true))
            }
        }
    }
}
