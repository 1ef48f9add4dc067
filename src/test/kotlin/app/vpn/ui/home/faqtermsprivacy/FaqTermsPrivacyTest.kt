/*
 * Checks that the FAQ, Terms of use and Privacy policy rows in settings each open the one shared
 * destination, with the screen title taken from the row and the row's own URL string loaded into
 * the WebView. The home menu button opens settings first. The rows are then walked in a fixed
 * order, and each round ends with Back, so every round starts and ends on settings.
 */
package app.vpn.ui.home.faqtermsprivacy

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqTermsPrivacyTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    /** each settings row opens the screen titled with its label and loads its own URL; back returns. */
    @Test
    fun eachRowTitlesTheScreenAndLoadsItsUrl() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                val tap = { id: Int -> activity.findViewById<View>(id).performClick(); idle(1) }
                tap(R.id.ibtnMenu)
                listOf(
                    Triple(R.id.tvFAQ, "FAQ", R.string.faq_url),
                    Triple(R.id.tvTermsOfUse, "Terms of use", R.string.terms_of_use_url),
                    Triple(R.id.tvPrivacyPolicy, "Privacy policy", R.string.privacy_policy_url),
                ).forEach { (row, title, url) ->
                    tap(row)
                    assertEquals(R.id.faqTermsPrivacyFragment, activity.navController.currentDestination?.id)
                    assertEquals(title, activity.findViewById<TextView>(R.id.tvScreenName).text.toString())
                    // Robolectric's WebView shadow keeps the last URL passed to loadUrl, so the
                    // test compares it with the resource string without loading any page.
                    assertEquals(activity.getString(url), shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
                    // Going back is needed because the next row is looked up on the settings
                    // screen, which only exists again after the pop.
                    tap(R.id.ibtnBack)
                    assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
                }
            }
        }
    }
}
