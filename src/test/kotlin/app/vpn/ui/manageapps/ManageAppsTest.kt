/*
 * Tests the per-app VPN screen from end to end. Fake launcher apps are installed into
 * Robolectric's package manager, the screen is opened from settings, and the tests read its
 * RecyclerView rows, check boxes, "all apps" switch and search field. Loading and filtering answer
 * from other threads, so waitUntil alternates looper idling with short sleeps until the list
 * shows. The selection is checked in both preference stores the app writes. The last test drives
 * PackageAdapter directly, starting from a JSON list stored in preferences.
 */
package app.vpn.ui.manageapps

import android.Manifest.permission.INTERNET
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.context
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import app.vpn.AppTestSupport.prefs
import app.vpn.data.VpnState
import app.vpn.data.local.SharedPreferences
import app.vpn.ui.MainActivity
import app.vpn.ui.MainViewModel
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ManageAppsTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * nonLocalizedLabel supplies the row label without a resource lookup.
     */
    private fun app(pkg: String, label: String) = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }

    /** Installs a launcher app, with or without the INTERNET permission. */
    private fun install(pkg: String, label: String, internet: Boolean = true) {
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = app(pkg, label)
            requestedPermissions = arrayOf(INTERNET)
            // INTERNET is always requested, and only this flag decides whether it counts as
            // granted. The app installed with flag 0 is expected to stay out of the list.
            requestedPermissionsFlags = intArrayOf(if (internet) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0)
        })
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(component)
        // A main activity with a LAUNCHER filter is what lets the package show up as a launcher
        // app.
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Runs the looper until [done], giving the IO and filter threads time to answer. */
    private fun waitUntil(done: () -> Boolean) {
        // Runs at most 200 rounds with 10 ms sleeps, about two seconds of real time, before
        // failing.
        repeat(200) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle(1) }

    private val MainActivity.rows: List<View>
        get() = findViewById<RecyclerView>(R.id.rv_app_list).let { list -> (1 until list.childCount).map { list.getChildAt(it) } }
    private val MainActivity.names get() = rows.map { it.findViewById<TextView>(R.id.appName).text.toString() }
    private val MainActivity.boxes get() = rows.map { it.findViewById<CheckBox>(R.id.appSelected) }

    private fun MainActivity.openApps() {
        tap(R.id.tvConfigureApps)
        // The list comes from a background load, so this waits until the loading overlay is gone
        // and at least one app row is present.
        waitUntil { findViewById<View>(R.id.loading_container).visibility == View.GONE && rows.isNotEmpty() }
    }

    /** launcher apps with INTERNET (special last), toggle, search, selection stored and shown again, blocked while Connected. */
    @Test
    fun manageAppsListsSelectsFiltersAndKeepsTheSelection() {
        install("com.zeta", "Zeta")
        install("org.telegram.messenger", "Telegram")
        install("com.alpha", "Alpha")
        install("com.zhiliaoapp.musically", "TikTok")
        install("com.offline", "Offline", internet = false)
        launch().use { scenario ->
            scenario.onActivity { activity ->
                activity.tap(R.id.ibtnMenu)
                activity.openApps()
                // Alpha and Zeta come first in alphabetical order and the two special packages
                // come last. Offline is absent because its INTERNET permission is not granted.
                assertEquals(listOf("Alpha", "Zeta", "TikTok", "Telegram"), activity.names)
                // "all apps" is on: the rows are dimmed and can't be ticked
                assertTrue(activity.boxes.none { it.isEnabled })

                // Turning "all apps" off makes the rows tickable.
                activity.findViewById<CompoundButton>(R.id.switchView).performClick()
                idle()
                assertTrue(activity.boxes.all { it.isEnabled })
                // Zeta is row 1 in this order, so the stored selection becomes only com.zeta.
                activity.boxes[1].performClick()
                assertEquals(listOf("com.zeta"), SharedPreferences(prefs()).loadAllowedApps())
                // The same selection is also kept as a string set under a second key, and both
                // stores are asserted.
                assertEquals(setOf("com.zeta"), prefs().getStringSet("pref_per_app_proxy_set", null))

                val search = activity.findViewById<EditText>(R.id.etSearch)
                assertTrue(search.isEnabled)
                // "TEL" matches regardless of case and leaves only the Telegram row.
                search.setText("TEL")
                waitUntil { activity.names == listOf("Telegram") }

                activity.tap(R.id.ibtnBack)
                activity.openApps()
                // On reopening, the selected Zeta is sorted ahead of the others and its box comes
                // back ticked.
                assertEquals(listOf("Zeta", "Alpha", "TikTok", "Telegram"), activity.names)
                assertEquals(listOf(true, false, false, false), activity.boxes.map { it.isChecked })

                activity.tap(R.id.ibtnBack)
                // With the state forced to Connected, the settings row refuses to navigate: the
                // destination stays settings and a toast asks to turn the VPN off.
                ViewModelProvider(activity)[MainViewModel::class.java].forceUpdateVPNState(VpnState.Connected)
                activity.tap(R.id.tvConfigureApps)
                assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
                assertEquals(activity.getString(R.string.to_change_settings_turn_off_vpn), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    /** "All apps" clears the selection on screen too; the header, rebound on every toggle, keeps one search watcher. */
    @Test
    fun allAppsClearsTheSelectionAndTheSearchKeepsOneWatcher() {
        install("com.alpha", "Alpha")
        install("com.beta", "Beta")
        launch().use { scenario ->
            scenario.onActivity { activity ->
                activity.tap(R.id.ibtnMenu)
                activity.openApps()
                val allApps = activity.findViewById<CompoundButton>(R.id.switchView)
                val search = activity.findViewById<EditText>(R.id.etSearch)
                // Counts the watchers after the first bind, so the count after later rebinds can
                // be compared with it.
                val watchers = shadowOf(search).watchers.size
                allApps.performClick().also { idle() }
                activity.boxes[0].performClick()
                allApps.performClick().also { idle() }
                // The sequence is off, tick Alpha, on (which clears the selection), off again.
                // Ticking Beta afterwards must leave only Beta stored and Alpha unticked on
                // screen.
                allApps.performClick().also { idle() }
                activity.boxes[1].performClick()
                assertEquals(listOf("com.beta"), SharedPreferences(prefs()).loadAllowedApps())
                assertEquals(listOf(false, true), activity.boxes.map { it.isChecked })
                // The header is rebound on every toggle. An unchanged count shows the search
                // watcher is replaced each time rather than added again.
                assertEquals(watchers, shadowOf(search).watchers.size)
            }
        }
    }

    /** PackageAdapter: selected apps first, each group in input order; the filter matches labels case-blind and keeps that order. */
    @Test
    fun adapterSortsSelectionFirstAndFilters() {
        val prefs = SharedPreferences(prefs())
        // AllowedVpnApps holds a JSON array, so com.c and com.d start out selected.
        prefs.prefs.edit().putString("AllowedVpnApps", "[\"com.c\",\"com.d\"]").commit()
        val adapter = PackageAdapter(context, prefs)
        // Compares item ids and skips the header at position 0. ids builds the expected ids from
        // the package name's hashCode.
        val order = { (1 until adapter.itemCount).map { adapter.getItemId(it) } }
        val ids = { pkgs: List<String> -> pkgs.map { "com.$it".hashCode().toLong() } }
        adapter.submitList(listOf(app("com.a", "Apple"), app("com.b", "Banana"), app("com.c", "Cherry"), app("com.d", "Papaya")))
        // Selected c and d come first, then a and b, with each group kept in input order.
        assertEquals(ids(listOf("c", "d", "a", "b")), order())

        // "AP" matches Papaya and Apple regardless of case. Papaya (d) stays ahead because the
        // selected group leads.
        adapter.filter.filter("AP")
        // The filter publishes its results asynchronously, so the test waits on the item count.
        waitUntil { order().size == 2 }
        assertEquals(ids(listOf("d", "a")), order())
        // An empty query restores all four items in the same selected-first order.
        adapter.filter.filter("")
        waitUntil { order().size == 4 }
        assertEquals(ids(listOf("c", "d", "a", "b")), order())
    }
}
