/*
 * Drives HomeFragment through MainActivity, launched as a later launch with a stored server token.
 * It covers the server title and badge, connecting after the interstitial, a server whose config
 * gives no profile, the free countdown and the disconnect dialog. VPN consent is granted before
 * every test. Tests read MainViewModel's vpnState, the fragment's adManager, and the dialogs and
 * toasts shown. Looper time moves with AppTestSupport.idle or idleFor, while Thread.sleep clears
 * the switch's 500 ms real-time guard between taps. reopen pauses and resumes the activity so
 * Home's onResume picks up changed preferences or server files.
 */
package app.vpn.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.currentFragment
import app.vpn.core.extentions.CommonExtKt
import app.vpn.data.VpnState
import app.vpn.ui.MainActivity
import app.vpn.ui.MainViewModel
import app.vpn.ui.home.disabledialog.DisconnectVPNDialog
import app.vpn.ui.home.timelimitalert.TimeLimitAlertDialog
import com.github.shadowsocks.bg.TunnelService
import com.google.firebase.database.FirebaseDatabase
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /** The user has granted the VPN consent: VpnService.prepare answers null. */
    @Before
    fun grantVpnConsent() = ShadowVpnService.setPrepareResult(null)

    @After
    fun tearDown() = AppTestSupport.reset()

    /** A later launch: the server token is already stored, so Home loads the servers at once. */
    private fun launch() = AppTestSupport.launch(false, "server_token" to "demo")

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * ViewModelProvider on the activity returns the activity-scoped instance each time, so
     * observers added through it all sit on one object.
     */
    private val MainActivity.vm get() = ViewModelProvider(this)[MainViewModel::class.java]
    private val MainActivity.home get() = currentFragment as HomeFragment
    private fun MainActivity.tapSwitch() = findViewById<View>(R.id.flSwitchVpnContainer).performClick()

    /** Pauses and resumes the activity (the app left and reopened), so Home's onResume runs again. */
    private fun ActivityScenario<MainActivity>.reopen() {
        moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        AppTestSupport.idle(1)
    }

    @Test
    fun homeShowsActiveServerTitleAndBadge() {
        launch().use { scenario ->
            scenario.onActivity { a ->
                assertEquals("France", a.text(R.id.tvCountryName))
                // On default data the active server is France, shown with the free badge.
                assertEquals(a.getString(R.string.free), a.text(R.id.tvFreeOrPremiumServer))
            }
            // A premium user keeps the stored premium server
            AppTestSupport.prefs().edit().putBoolean("PremiumPurchased", true).putString("ActiveServerId", "gb-1").commit()
            scenario.reopen()
            scenario.onActivity { a ->
                assertEquals("United Kingdom", a.text(R.id.tvCountryName))
                assertEquals(a.getString(R.string.premium), a.text(R.id.tvFreeOrPremiumServer))
            }
        }
    }

    @Test
    fun tapConnectsAfterInterstitialForFreeUser() {
        launch().use { scenario ->
            val states = mutableListOf<VpnState>()
            scenario.onActivity { a ->
                a.vm.vpnState.observeForever { states += it }
                // A free user's tap waits for the interstitial loaded at launch, so the state is
                // still Stopped right after the tap.
                assertTrue(a.home.adManager.admobManager.isInterstitialAdReady)
                a.tapSwitch()
                assertEquals(VpnState.Stopped, a.vm.vpnState.value) // waits for the interstitial
            }
            AppTestSupport.idle()
            scenario.onActivity { a ->
                assertNull(a.home.adManager.admobManager.mInterstitialAd) // shown and dismissed
                // distinct() drops repeated emissions, so only the order Stopped, Connecting,
                // Connected is checked.
                assertEquals(listOf(VpnState.Stopped, VpnState.Connecting, VpnState.Connected), states.distinct())
                assertEquals(a.getString(R.string.privacy_shield_is_on), a.text(R.id.tvStatus))
                assertEquals(a.getColor(R.color.secondary_green), a.findViewById<TextView>(R.id.tvStatus).currentTextColor)
                assertTrue(a.findViewById<SwitchCompat>(R.id.switchVpn).isChecked)
            }
        }
    }

    @Test
    fun serverWithoutProfileAsksForAnotherCountry() {
        // A servers file holding one server whose config is not a usable link. The temp file is
        // deleted when the JVM exits.
        val file = File.createTempFile("servers", ".json").apply {
            deleteOnExit()
            writeText("""{"servers":{"demo":{"x":{"id":"x","title":"Nowhere","config":"ss://not-a-link"}}}}""")
        }
        launch().use { scenario ->
            System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
            scenario.reopen()
            scenario.onActivity { a ->
                assertEquals("Nowhere", a.text(R.id.tvCountryName))
                a.tapSwitch()
            }
            // After idling, the failed connect has shown a toast asking for another country.
            AppTestSupport.idle()
            assertEquals(
                AppTestSupport.context.getString(R.string.unable_to_connect_please_select_a_different_country),
                ShadowToast.getTextOfLatestToast(),
            )
        }
    }

    @Test
    fun freeConnectionCountsDownFromStoredEndTimeAndStopsAtZero() {
        launch().use { scenario ->
            scenario.onActivity { a ->
                AppTestSupport.prefs().edit().putLong("ConnectionTTL", System.currentTimeMillis() + 90_000).commit()
                a.tapSwitch()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_500)) // between two ticks
            scenario.onActivity { a ->
                assertEquals(CommonExtKt.toTimeString(59), a.text(R.id.tvTimer))
                // Tapping the free-time label opens a TimeLimitAlertDialog.
                a.findViewById<View>(R.id.tvFreeTime).performClick()
                assertTrue(ShadowDialog.getLatestDialog() is TimeLimitAlertDialog)
            }
            // Sixty more seconds pass the end time, so the VPN stops and ConnectionTTL is reset to
            // 0.
            AppTestSupport.idle(60)
            scenario.onActivity { a ->
                assertEquals(VpnState.Stopped, a.vm.vpnState.value)
                assertEquals(0L, AppTestSupport.prefs().getLong("ConnectionTTL", -1))
            }
        }
    }

    @Test
    fun countdownWithoutEndTimeStopsAtOnceAndPremiumHasNone() {
        launch().use { scenario ->
            // The tunnel comes up without Home's start (no end time stored): a free user is stopped at once
            scenario.onActivity { a -> TunnelService.start(a, a.vm.activeServer!!.profileId!!) }
            AppTestSupport.idle()
            scenario.onActivity { a -> assertEquals(VpnState.Stopped, a.vm.vpnState.value) }
            // With PremiumPurchased set, the same start is still Connected after ten seconds and
            // the timer view is GONE.
            AppTestSupport.prefs().edit().putBoolean("PremiumPurchased", true).commit()
            scenario.onActivity { a -> TunnelService.start(a, a.vm.activeServer!!.profileId!!) }
            AppTestSupport.idle(10)
            scenario.onActivity { a ->
                assertEquals(VpnState.Connected, a.vm.vpnState.value)
                assertEquals(View.GONE, a.findViewById<View>(R.id.tvTimer).visibility)
            }
        }
    }

    @Test
    fun tapWhileConnectedAsksBeforeDisconnecting() {
        launch().use { scenario ->
            scenario.onActivity { a -> a.tapSwitch() }
            AppTestSupport.idle()
            // Back from elsewhere: Home loads a new interstitial
            scenario.reopen()
            scenario.onActivity { a ->
                Thread.sleep(510)
                a.tapSwitch()
                val dialog = ShadowDialog.getLatestDialog() as DisconnectVPNDialog
                dialog.findViewById<View>(R.id.btn_cancel).performClick()
                a.tapSwitch() // within 500 ms of the last tap: ignored
                // The ignored tap opened no dialog, so the latest one is still the cancelled
                // dialog, now hidden.
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            }
            AppTestSupport.idle()
            scenario.onActivity { a ->
                assertEquals(VpnState.Connected, a.vm.vpnState.value)
                assertTrue(a.home.adManager.admobManager.isInterstitialAdReady)
                Thread.sleep(510)
                a.tapSwitch()
                // Disconnect after another 510 ms shows the new interstitial first and then stops
                // the VPN.
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_disconnect).performClick()
            }
            AppTestSupport.idle()
            scenario.onActivity { a ->
                assertNull(a.home.adManager.admobManager.mInterstitialAd) // the stop came after the interstitial
                assertEquals(VpnState.Stopped, a.vm.vpnState.value)
            }
        }
    }
}
