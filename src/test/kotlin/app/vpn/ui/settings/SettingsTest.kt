/*
 * Tests the settings screen: which rows are visible for the device state, the language label, the
 * links each row starts as intents, and language changes that store AppLanguage and bring the
 * activity back. Started intents are read from Robolectric's record one at a time, so each tap is
 * followed by reading exactly its own intent. The second test uses both language dialogs, the list
 * in settings and Home's two-card one. The third covers hidden rows, an unknown stored code and
 * the Arabic pick that finishes and restarts the activity.
 */
package app.vpn.ui.settings

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import app.vpn.AppTestSupport.prefs
import app.vpn.core.extentions.AppInfo
import app.vpn.ui.MainActivity
import app.vpn.ui.home.dialogchangelanguage.ChangeLanguageDialogFragment
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle(1) }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility
    private val MainActivity.destination get() = navController.currentDestination?.id
    /**
     * nextStartedActivity removes the intent it returns, so each read takes the next one in start
     * order.
     */
    private val MainActivity.started: Intent get() = shadowOf(this).nextStartedActivity

    /** The drawable a row's radio mark was set from. */
    private fun View.mark() = shadowOf(findViewById<ImageView>(R.id.ivServerState).drawable).createdFromResId

    /** rows as initView decides, then back, share, rate (store, else web), Telegram, support. */
    @Test
    fun settingsShowsItsRowsAndOpensItsLinks() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                // Remote Config stores this at start-up; its default is off.
                prefs().edit().putBoolean("SupportEnabled", true).commit()
                // Settings is opened after the flag is written, so the screen reads it when it is
                // built.
                activity.tap(R.id.ibtnMenu)
                assertEquals(R.id.settingsFragment, activity.destination)
                // Support shows because the flag is on. The battery and notification rows show
                // because this test neither exempts the app nor grants POST_NOTIFICATIONS.
                assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
                    listOf(R.id.clSupport, R.id.clBatteryOptimization, R.id.tvNotification).map { activity.visibility(it) })
                assertEquals("English", activity.text(R.id.tvLanguage))
                // The info line starts with the version name and code, followed by a separator.
                assertTrue(activity.text(R.id.tvInfo).startsWith("3.4.5 · 187 | "))

                activity.tap(R.id.tvShare)
                // Share starts a chooser, and its EXTRA_INTENT carries the text to share.
                val share = activity.started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Try Deveem VPN"))
                activity.tap(R.id.clTelegramChannel)
                assertEquals(activity.getString(R.string.url_telegram_channel), activity.started.dataString)
                activity.tap(R.id.clSupport)
                val support = activity.started.data!!
                // Support opens the support URL with a text query holding the device info.
                // Clearing the query leaves just the base URL to compare.
                assertEquals(activity.getString(R.string.url_support), support.buildUpon().clearQuery().toString())
                assertTrue(support.getQueryParameter("text")!!.contains(AppInfo.deviceInfo()))

                activity.tap(R.id.tvRateApp)
                val store = activity.started
                // Rating first opens a market: URI pinned to the store package.
                assertEquals("market://details?id=io.deveem.vpn" to "com.android.vending", store.dataString to store.`package`)
                // Without the store app the store page opens in a browser.
                val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=io.deveem.vpn"))
                shadowOf(activity.packageManager).addResolveInfoForIntent(web,
                    ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
                // With checkActivities on, starting an intent that no activity resolves throws.
                // The market intent therefore fails and rating falls back to the web page, which
                // the added browser resolves.
                shadowOf(activity.application).checkActivities(true)
                activity.tap(R.id.tvRateApp)
                assertEquals(web.dataString, activity.started.dataString)

                activity.tap(R.id.ibtnBack)
                assertEquals(R.id.homeFragment, activity.destination)
            }
        }
    }

    /** the dialog lists six languages with the stored one marked; a pick is stored and the activity comes back in it. */
    @Test
    fun languagePickIsStoredAndRecreatesInThatLocale() {
        // Starts with AppLanguage set to "es".
        launch(false, "AppLanguage" to "es").use { scenario ->
            scenario.onActivity { activity ->
                activity.tap(R.id.ibtnMenu)
                assertEquals("Spanish", activity.text(R.id.tvLanguage))
                activity.tap(R.id.clChangeLanguage)
                val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvLanguage)
                val rows = (0 until list.childCount).map { list.getChildAt(it) }
                // Six languages in a fixed order. Spanish is last, so the marked row is index 5.
                assertEquals(listOf("English", "Arabic", "French", "Uzbek", "Russian", "Spanish"),
                    rows.map { it.findViewById<TextView>(R.id.tvLanguage).text.toString() })
                // Only the stored language's row has its radio drawable created from the active
                // icon.
                assertEquals(listOf(5), rows.indices.filter { rows[it].mark() == R.drawable.ic_radio_button_active })
                // Row 2 is French. The pick stores "fr" and recreates the activity, so the next
                // block receives a new instance.
                rows[2].performClick()
                idle(1)
            }
            scenario.onActivity { activity ->
                assertEquals("fr", prefs().getString("AppLanguage", null))
                // The recreated activity carries the picked locale, and navigation comes back to
                // settings.
                assertEquals("fr", activity.resources.configuration.locales[0].language)
                assertEquals(R.id.settingsFragment, activity.destination)
                assertEquals("French", activity.text(R.id.tvLanguage))

                // Home's two-card dialog writes the same "AppLanguage" and recreates too.
                ChangeLanguageDialogFragment().show(activity.supportFragmentManager, "home")
                idle(1)
                // Home's dialog writes the same key, so it ends in the same stored code and
                // locale.
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.clRussianLanguage).performClick()
                idle(1)
            }
            scenario.onActivity { activity ->
                assertEquals("ru", prefs().getString("AppLanguage", null))
                assertEquals("ru", activity.resources.configuration.locales[0].language)
                assertEquals("Russian", activity.text(R.id.tvLanguage))
            }
        }
    }

    /** Rules: rows hidden with the battery exemption, POST_NOTIFICATIONS and support off; an unknown code shows English; Arabic restarts. */
    @Test
    fun rowsByStateAndLanguageFallbackAndArabicRestart() {
        // "de" is not one of the six codes, so the label falls back to English.
        launch(false, "AppLanguage" to "de").use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(activity.application).grantPermissions(POST_NOTIFICATIONS)
                shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
                activity.tap(R.id.ibtnMenu)
                // With notifications granted, the battery exemption set and SupportEnabled at its
                // default of off, all three rows are hidden.
                assertEquals(listOf(View.GONE, View.GONE, View.GONE),
                    listOf(R.id.clSupport, R.id.clBatteryOptimization, R.id.tvNotification).map { activity.visibility(it) })
                assertEquals("English", activity.text(R.id.tvLanguage))
                activity.tap(R.id.clChangeLanguage)
                // Row 1 is Arabic. The code is stored at once, and the activity finishes and
                // starts a new MainActivity instead of recreating itself.
                ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvLanguage).getChildAt(1).performClick()
                assertEquals("ar", prefs().getString("AppLanguage", null))
                assertTrue(activity.isFinishing)
                assertEquals(MainActivity::class.java.name, activity.started.component?.className)
            }
        }
    }
}
