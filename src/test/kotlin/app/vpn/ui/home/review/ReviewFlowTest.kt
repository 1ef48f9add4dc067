package app.vpn.ui.home.review

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import app.vpn.AppTestSupport
import app.vpn.core.extentions.AppInfo
import app.vpn.ui.MainActivity
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/** the review prompt after the first stop, and where Like and Dislike lead. */
@RunWith(RobolectricTestRunner::class)
class ReviewFlowTest {

    /** Launches the app and waits for Remote Config's defaults (server token, provider), which arrive from another thread. */
    private fun launch() = AppTestSupport.launch().also {
        for (i in 1..100) if (!AppTestSupport.prefs().contains("server_token")) Thread.sleep(50).also { AppTestSupport.idle() }
        AppTestSupport.idle(1)
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    /** Connects (VPN consent granted) and disconnects through the switch and the disconnect dialog. */
    private fun connectAndStop(activity: MainActivity) {
        ShadowVpnService.setPrepareResult(null)
        activity.findViewById<View>(R.id.flSwitchVpnContainer).performClick()
        AppTestSupport.idle(3)
        Thread.sleep(600) // the switch ignores taps closer than 500 ms of real time
        activity.findViewById<View>(R.id.flSwitchVpnContainer).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_disconnect).performClick()
        AppTestSupport.idle(2)
        Thread.sleep(600)
    }

    private fun reviewDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<ReviewDialog>()

    @Test
    fun likeAfterTheFirstStopAsksPlayForAReviewAndTheFlagKeepsItToOnce() {
        launch().onActivity { activity ->
            connectAndStop(activity)
            val review = reviewDialogs().single()
            assertTrue(review.isShowing && AppTestSupport.prefs().getBoolean("ReviewDialogShown", false))
            review.findViewById<View>(R.id.btnLike).performClick()
            // No Play Store here: the request fails and HomeFragment logs it
            fun logged() = ShadowLog.getLogsForTag("HomeFragment").any { it.msg.contains("Review request failed") }
            for (i in 1..50) if (!logged()) Thread.sleep(50).also { AppTestSupport.idle() }
            assertTrue(logged())
            assertFalse(AppTestSupport.prefs().getBoolean("ReviewSuccess", false))
            // the flag keeps the prompt to the first stop
            connectAndStop(activity)
            assertEquals(1, reviewDialogs().size)
        }
    }

    @Test
    fun dislikeSendsTheFeedbackWithTheDeviceInfoToSupport() {
        launch().onActivity { activity ->
            // a browser that opens the support link
            val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
            shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
            shadowOf(activity.packageManager).addIntentFilterForActivity(
                browser,
                IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") },
            )
            connectAndStop(activity)
            reviewDialogs().single().findViewById<View>(R.id.btnDislike).performClick()

            val negative = ShadowDialog.getLatestDialog() as NegativeReviewDialog
            negative.findViewById<EditText>(R.id.edt_feedback).setText("Too slow")
            negative.findViewById<View>(R.id.btn_send).performClick()

            val link = shadowOf(activity).nextStartedActivity.data!!
            assertTrue(link.toString().startsWith(activity.getString(R.string.url_support) + "?text="))
            val text = link.getQueryParameter("text")!!
            assertTrue(text, text.contains(AppInfo.deviceInfo()) && text.endsWith("\n\nToo slow"))
        }
    }
}
