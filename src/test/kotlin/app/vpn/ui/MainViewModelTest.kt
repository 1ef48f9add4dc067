/*
 * Checks that the tunnel's reports reach MainViewModel's vpnState and isRunning in the expected
 * order. The activity launches as a premium user with a stored server token, and both LiveData are
 * observed forever from the activity. TunnelService is then started, stopped and started with an
 * unknown profile, with the looper idled after each step so the reports are delivered. The
 * collected lists are finally compared with the full expected sequences.
 */
package app.vpn.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.vpn.AppTestSupport
import app.vpn.data.VpnState
import app.vpn.data.VpnState.Connected
import app.vpn.data.VpnState.Connecting
import app.vpn.data.VpnState.Stopped
import app.vpn.data.VpnState.Stopping
import com.github.shadowsocks.bg.TunnelService
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun tunnelReportsMapToVpnState() {
        // Premium: no countdown interferes with the tunnel's reports
        AppTestSupport.launch(false, "PremiumPurchased" to true, "server_token" to "demo").use { scenario ->
            lateinit var vm: MainViewModel
            val states = mutableListOf<VpnState>()
            val running = mutableListOf<Boolean>()
            var connectingLook = ""
            scenario.onActivity { a ->
                vm = ViewModelProvider(a)[MainViewModel::class.java]
                vm.vpnState.observeForever { state ->
                    states += state
                    // Home's observer has run: while connecting, the switch takes no taps
                    if (state == Connecting) {
                        // Reads the status text and the switch's enabled flag at the moment
                        // Connecting is delivered. The expected value is the activating text
                        // followed by false.
                        connectingLook = a.findViewById<TextView>(R.id.tvStatus).text.toString() + " " +
                            a.findViewById<View>(R.id.flSwitchVpnContainer).isEnabled
                    }
                }
                vm.isRunning.observeForever { running += it }
                // activeServer and its profileId must already be set at this point; the
                // double-bang fails the test otherwise.
                TunnelService.start(a, vm.activeServer!!.profileId!!)
            }
            AppTestSupport.idle()
            scenario.onActivity { a -> TunnelService.stop(a) }
            AppTestSupport.idle()
            // With an unknown profile id the state goes Connecting and then straight back to
            // Stopped, never Connected.
            scenario.onActivity { a -> TunnelService.start(a, 9999) } // no such profile
            AppTestSupport.idle()
            assertEquals(listOf(Stopped, Connecting, Connected, Stopping, Stopped, Connecting, Stopped), states)
            // isRunning goes false, true and false again. The failed start adds no entry, so a
            // repeated false is not emitted twice.
            assertEquals(listOf(false, true, false), running)
            assertEquals(AppTestSupport.context.getString(R.string.activating_privacy_shield) + " false", connectingLook)

            // An unknown name or the current state emits nothing; a forced update emits again
            vm.updateVPNState("Bogus")
            vm.updateVPNState("Stopped")
            assertEquals(7, states.size)
            // forceUpdateVPNState emits Stopped even though the state is already Stopped, raising
            // the count from 7 to 8.
            vm.forceUpdateVPNState(Stopped)
            assertEquals(8, states.size)
        }
    }
}
