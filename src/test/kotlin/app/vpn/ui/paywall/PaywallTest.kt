/*
 * Opens the paywall from Home's Premium entry with a billing client that has no store behind it.
 * Prices then read "Not available", Subscribe and Restore end in toasts, and Close returns home
 * without setting PremiumPurchased. The second test builds ProductDetails from JSON by reflection
 * and assigns them to the fragment's subscriptionManager. It then calls the listener's
 * onProductsQueried and checks the prices, the free-trial switch, and that buying still fails
 * softly.
 */
package app.vpn.ui.paywall

import android.view.View
import android.widget.TextView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.currentFragment
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import app.vpn.AppTestSupport.prefs
import app.vpn.ui.MainActivity
import com.android.billingclient.api.ProductDetails
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Clicks and then runs the looper once, so navigation and toasts happen before the assertions.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle(1)
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** A subscription as billing reports it (ProductDetails has no public constructor). */
    private fun product(vararg offers: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"premium_subscription","type":"subs","title":"Premium","name":"Premium",
                "description":"","skuDetailsToken":"t","subscriptionOfferDetails":[${offers.joinToString(",")}]}""")

    /**
     * The token is used as both basePlanId and offerIdToken. Each phase is a price in micros plus
     * an ISO-8601 period. formattedPrice is derived from the micros: 2_990_000 / 10000 gives 299,
     * and / 100.0 gives 2.99, so the text is "$2.99".
     */
    private fun offer(token: String, vararg phases: Pair<Long, String>) =
        """{"basePlanId":"$token","offerIdToken":"$token","offerTags":[],"pricingPhases":[${
            phases.joinToString(",") { (micros, period) ->
                """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$${micros / 10000 / 100.0}",
                    "billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}"""
            }}]}"""

    /** Home's Premium opens the paywall; unpaid billing shows no prices, Subscribe and Restore fail softly, Close goes home. */
    @Test
    fun paywallUnpaidSubscribeRestoreAndClose() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                activity.tap(R.id.tvPremium)
                assertEquals(R.id.paywallFragment, activity.navController.currentDestination?.id)
                // No products arrive while billing is unavailable, so both price labels show the
                // fallback text.
                assertEquals("Not available", activity.text(R.id.tvWeeklyPrice))
                assertEquals("Not available", activity.text(R.id.tvMonthlyPrice))
                // The billing setup result is logged under the analytics tag with its response
                // code name.
                assertTrue(ShadowLog.getLogsForTag("AnalyticsFirebase").any { "BILLING_UNAVAILABLE" in it.msg })

                activity.tap(R.id.btnSubscribe)
                assertEquals("Subscriptions are not available right now", ShadowToast.getTextOfLatestToast())
                activity.tap(R.id.tvRestore)
                // Restore cannot query purchases without billing, so it shows a toast and leaves
                // the premium state alone.
                assertEquals("Could not check your purchases, try again later", ShadowToast.getTextOfLatestToast())

                activity.tap(R.id.ibtnClose)
                assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
                assertFalse(prefs().getBoolean("PremiumPurchased", false))
            }
        }
    }

    /** Products queried later are shown; the free-trial switch picks each plan's trial offer where there is one. */
    @Test
    fun queriedProductsAndTrialSwitch() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                activity.tap(R.id.tvPremium)
                // The manager is reached directly so products can be supplied without a billing
                // connection.
                val manager = (activity.currentFragment as PaywallFragment).subscriptionManager
                // One product with three offers: plain weekly at 2.99 per P1W, a weekly trial that
                // is free for P3D and then 2.99 per P1W, and plain monthly at 7.99 per P1M.
                manager.productDetailList = mutableListOf(
                    product(
                        offer("weekly", 2_990_000L to "P1W"),
                        offer("weekly-trial", 0L to "P3D", 2_990_000L to "P1W"),
                        offer("monthly", 7_990_000L to "P1M"),
                    )
                )
                // Calls the listener the way a finished product query would. The fragment must
                // have set the listener by now, hence the !!.
                manager.listener!!.onProductsQueried()
                // The "/ week" and "/ month" suffixes follow the P1W and P1M billing periods.
                assertEquals("$2.99 / week", activity.text(R.id.tvWeeklyPrice))
                assertEquals("$7.99 / month", activity.text(R.id.tvMonthlyPrice))
                // The trial labels stay hidden while the switch is off.
                assertFalse(activity.shown(R.id.tvWeeklyFreeTrial))

                activity.tap(R.id.mcvFreeTrialSwitch)
                // With the switch on, weekly uses its trial offer: the free P3D phase reads "3
                // days free", the next phase reads "then $2.99 / week", and the plain price is
                // hidden.
                assertFalse(activity.shown(R.id.tvWeeklyPrice))
                assertEquals("3 days free", activity.text(R.id.tvWeeklyFreeTrial))
                assertEquals("then $2.99 / week", activity.text(R.id.tvWeeklyPriceWithFreeTrial))
                // Monthly has no trial offer: its plain price stays.
                assertTrue(activity.shown(R.id.tvMonthlyPrice))
                assertFalse(activity.shown(R.id.tvMonthlyFreeTrial))

                // With a product to buy, Subscribe launches the flow; the store-less client refuses it.
                activity.tap(R.id.mcvMonthlySubscription)
                // Monthly was selected first, so Subscribe has a product to launch.
                activity.tap(R.id.btnSubscribe)
                // The store-less client answers launchBillingFlow with SERVICE_DISCONNECTED. The
                // fragment logs this and shows the same unavailable toast.
                assertTrue(ShadowLog.getLogsForTag("PaywallFragment").any { "launchBillingFlow: SERVICE_DISCONNECTED" in it.msg })
                assertEquals("Subscriptions are not available right now", ShadowToast.getTextOfLatestToast())
            }
        }
    }
}
