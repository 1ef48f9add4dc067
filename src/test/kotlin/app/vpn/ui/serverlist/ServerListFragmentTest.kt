/*
 * Walks the server list starting from a connected Home. Picking a free server returns home with
 * that server shown and the VPN stopped. Picking a premium server as a free user opens the paywall
 * instead. Each step runs in its own onActivity block, with idle in between, so navigation settles
 * before the next read.
 */
package app.vpn.ui.serverlist

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.currentFragment
import app.vpn.AppTestSupport.navController
import app.vpn.data.VpnState
import app.vpn.ui.MainActivity
import app.vpn.ui.MainViewModel
import com.google.android.material.tabs.TabLayout
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class ServerListFragmentTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Only laid-out children are read, so the result reflects the rows on screen in the current
     * tab.
     */
    private fun MainActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.rvServers)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * ViewModelProvider on the activity returns the activity-scoped MainViewModel.
     */
    private val MainActivity.vm get() = ViewModelProvider(this)[MainViewModel::class.java]

    private fun View.title() = findViewById<TextView>(R.id.tvCountryName).text.toString()

    @Test
    fun pickingServersFromTheList() {
        // A null prepare result means VPN consent is already granted, so the switch connects
        // without a consent screen.
        ShadowVpnService.setPrepareResult(null)
        // Launches with server_token set to "demo" in preferences.
        AppTestSupport.launch(false, "server_token" to "demo").use { scenario ->
            scenario.onActivity { a -> a.findViewById<View>(R.id.flSwitchVpnContainer).performClick() }
            AppTestSupport.idle()
            scenario.onActivity { a ->
                assertEquals(VpnState.Connected, a.vm.vpnState.value)
                a.findViewById<View>(R.id.cvServer).performClick()
            }
            AppTestSupport.idle()
            // A free server becomes the active one, and Home stops the running VPN
            scenario.onActivity { a ->
                assertTrue(a.currentFragment is ServerListFragment)
                // The free tab lists France and then Spain, and Spain is the one picked.
                assertEquals(listOf("France", "Spain"), a.rows().map { it.title() })
                a.rows()[1].performClick()
            }
            AppTestSupport.idle()
            scenario.onActivity { a ->
                assertEquals(R.id.homeFragment, a.navController.currentDestination?.id)
                assertEquals("Spain", a.findViewById<TextView>(R.id.tvCountryName).text.toString())
                // Picking another server while Connected leaves the VPN Stopped, with the new
                // country shown on Home.
                assertEquals(VpnState.Stopped, a.vm.vpnState.value)
                a.findViewById<View>(R.id.cvServer).performClick()
            }
            AppTestSupport.idle()
            // A premium server for a free user opens the paywall with its key
            scenario.onActivity { a ->
                a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(ServerListFragment.PREMIUM_TAB)!!.select()
            }
            AppTestSupport.idle()
            // After the switch to the premium tab, only the United Kingdom server is listed.
            scenario.onActivity { a ->
                assertEquals(listOf("United Kingdom"), a.rows().map { it.title() })
                a.rows()[0].performClick()
            }
            AppTestSupport.idle()
            scenario.onActivity { a ->
                assertEquals(R.id.paywallFragment, a.navController.currentDestination?.id)
                // The paywall receives the premium server's key as its serverKey argument.
                assertEquals("gb-1", a.navController.currentBackStackEntry?.arguments?.getString("serverKey"))
                // The active server is still es-1, so tapping a premium server did not change it.
                assertEquals("es-1", AppTestSupport.prefs().getString("ActiveServerId", null))
            }
        }
    }
}
