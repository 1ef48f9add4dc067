/*
 * Checks the links and one-time dialogs on Home. These are the battery sheet and the share,
 * settings and premium links after a first launch, the remote alert message, and the update offer
 * read from a release file. databaseFile saves the FirebaseDatabase file property when the test
 * instance is built and puts it back after each test, because the update test points the property
 * at another file. visitSettings opens settings and comes back, giving Home a new view. That lets
 * the tests check that an alert or an update offer already shown is not shown again.
 */
package app.vpn.ui.home

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.navController
import app.vpn.ui.MainActivity
import app.vpn.ui.MainViewModel
import app.vpn.ui.alertmessage.AlertMessageDialog
import app.vpn.ui.appupdate.AppUpdateDialog
import com.google.firebase.database.FirebaseDatabase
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

/** Home's links, the battery sheet of a first launch, the alert message and the update offer (once each). */
@RunWith(RobolectricTestRunner::class)
class HomeLinksTest {

    /**
     * Read when JUnit builds the test instance, before a test changes the property. If the
     * property was unset, tearDown leaves it as the test set it.
     */
    private val databaseFile: String? = System.getProperty(FirebaseDatabase.FILE_PROPERTY)
    @After
    fun tearDown() {
        databaseFile?.let { System.setProperty(FirebaseDatabase.FILE_PROPERTY, it) }
        AppTestSupport.reset()
    }

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppTestSupport.idle(1)
    }

    /** Settings and back: Home's new view observes the remote values again. */
    private fun MainActivity.visitSettings() {
        tap(R.id.ibtnMenu)
        onBackPressedDispatcher.onBackPressed()
        AppTestSupport.idle(1)
    }

    @Test
    fun firstLaunchHomeOffersTheBatterySheetAndItsLinks() {
        AppTestSupport.launch(firstLaunch = true).onActivity { activity ->
            // onboarding, the notifications prompt and the paywall come first
            listOf(R.id.btnNext, R.id.btnNext, R.id.btnNotNow, R.id.ibtnClose).forEach { activity.tap(it) }
            // run/servers.json names release 187, this version: no update offer
            assertTrue(ShadowDialog.getShownDialogs().none { it is AppUpdateDialog })
            // After the paywall closes, the latest dialog is the battery sheet. Its button closes
            // the sheet and starts the system's ignore-battery-optimisations request for this
            // package.
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<View>(R.id.btnBatteryOptimizeSettings).performClick()
            assertFalse(sheet.isShowing)
            val battery = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.action)
            assertEquals("package:io.deveem.vpn", battery.dataString)

            activity.tap(R.id.btnShare)
            @Suppress("DEPRECATION")
            val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val text = activity.getString(R.string.share_link, activity.getString(R.string.app_name), "com.example.vpn")
            assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT))

            activity.tap(R.id.ibtnMenu)
            assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
            activity.onBackPressedDispatcher.onBackPressed()
            AppTestSupport.idle(1)
            // Premium from Home opens the paywall with source home in its arguments.
            activity.tap(R.id.tvPremium)
            assertEquals("home", activity.navController.currentBackStackEntry?.arguments?.getString("source"))
        }
    }

    @Test
    fun remoteAlertMessageShowsOnceInTheStoredLanguage() {
        // With AppLanguage ru, the dialog takes the ru entry of the JSON message.
        AppTestSupport.launch(false, "AppLanguage" to "ru").onActivity { activity ->
            fun text(dialog: AlertMessageDialog) = dialog.findViewById<TextView>(R.id.tvAlertMessage).text.toString()
            val json = """{"en": "Maintenance tonight", "ru": "Работы ночью"}"""
            // Remote Config (res/xml defaults, Google's server) is out of a test's reach: the
            // message is published where MainViewModel publishes it
            @Suppress("UNCHECKED_CAST")
            val alert = ViewModelProvider(activity)[MainViewModel::class.java].alertMessage as MutableLiveData<String?>
            alert.value = json
            val dialog = ShadowDialog.getLatestDialog() as AlertMessageDialog
            assertEquals("Работы ночью", text(dialog))
            dialog.findViewById<View>(R.id.btnAlertOk).performClick()
            assertFalse(dialog.isShowing)
            // Home's view is rebuilt and another message arrives, yet only one AlertMessageDialog
            // has ever been shown, so a second message is not displayed.
            activity.visitSettings()
            alert.value = "Another"
            assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertMessageDialog })
            // a language the message lacks falls back to English; plain text shows as it is
            assertEquals("Maintenance tonight", text(AlertMessageDialog(json, activity, "de").apply { show() }))
            assertEquals("Plain", text(AlertMessageDialog("Plain", activity, "ru").apply { show() }))
        }
    }

    @Test
    fun newerReleaseIsOfferedOnceAndUpdateOpensTheStorePage() {
        // Later launch in Russian, with the release file named 188 so Home sees a release newer
        // than this build.
        AppTestSupport.prefs().edit().putBoolean("FirstLaunch", false).putString("AppLanguage", "ru").commit()
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "src/test/resources/app/vpn/ui/home/release-188.json")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            AppTestSupport.idle(3)
            scenario.onActivity { activity ->
                val dialog = ShadowDialog.getShownDialogs().single { it is AppUpdateDialog }
                assertEquals("Новые серверы", dialog.findViewById<TextView>(R.id.tvUpdateDescription).text.toString())
                dialog.findViewById<View>(R.id.btnUpdate).performClick()
                // Update opens the market page for io.deveem.vpn and closes the dialog. A later
                // settings visit adds no second offer.
                assertEquals("market://details?id=io.deveem.vpn", shadowOf(activity).nextStartedActivity.dataString)
                assertFalse(dialog.isShowing)
                activity.visitSettings()
                assertEquals(1, ShadowDialog.getShownDialogs().count { it is AppUpdateDialog })
            }
        }
    }
}
