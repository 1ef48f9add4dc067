/*
 * Launches MainActivity on the app's default preferences and checks where navigation lands at
 * startup. launchAndWait advances the main looper by three seconds and then reads the
 * NavHostFragment's current destination while the scenario is still open. The version label is
 * checked right after launch, before any waiting.
 */
package app.vpn.ui

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.deveem.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launchAndWait(check: (MainActivity, Int?) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                check(activity, host.navController.currentDestination?.id)
            }
        }
    }

    @Test
    fun firstLaunchShowsVersionThenOnboarding() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val version = activity.findViewById<TextView>(R.id.tvVersion).text.toString()
                assertTrue(version, version.contains("3.4.5"))
            }
        }
        launchAndWait { _, destination -> assertEquals(R.id.boardingFragment, destination) }
    }

    @Test
    fun laterLaunchReachesHomeWithItsViewsBound() {
        // Writing FirstLaunch false to the VPN preferences file before launch sends the app to
        // Home instead of onboarding.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("VPN", Context.MODE_PRIVATE)
            .edit().putBoolean("FirstLaunch", false).commit()
        launchAndWait { activity, destination ->
            assertEquals(R.id.homeFragment, destination)
            assertTrue(activity.findViewById<TextView>(R.id.tvStatus).text.isNotEmpty())
        }
    }
}
