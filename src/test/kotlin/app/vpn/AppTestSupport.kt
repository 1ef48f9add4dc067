package app.vpn

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.vpn.ui.MainActivity
import com.github.shadowsocks.bg.TunnelService
import com.google.android.gms.ads.AdMobStandIn
import com.google.firebase.database.FirebaseDatabase
import com.inmobi.ads.InMobiStandIn
import com.yandex.mobile.ads.YandexStandIn
import io.deveem.vpn.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shared steps of the app-level tests: the app's preferences, the fake clock, launching
 * MainActivity (with the servers of run/servers.json) and finding its screens. [reset] puts the
 * process-wide stand-ins back to their defaults between tests.
 */
object AppTestSupport {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The app's "VPN" preferences, as the DI opens them. */
    fun prefs(): android.content.SharedPreferences = context.getSharedPreferences("VPN", Context.MODE_PRIVATE)

    /** Runs the main looper, moving the fake clock on by [seconds]. */
    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The scenario [launch] opened last; [reset] closes it, so no screen outlives its test. */
    private var launched: ActivityScenario<MainActivity>? = null

    /** Launches the app; with [firstLaunch] false it passes the splash to Home. */
    fun launch(firstLaunch: Boolean = false, vararg seed: Pair<String, Any>): ActivityScenario<MainActivity> {
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "run/servers.json")
        val editor = prefs().edit().putBoolean("FirstLaunch", firstLaunch)
        seed.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value.toString())
            }
        }
        editor.commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        launched = scenario
        idle(3)
        return scenario
    }

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment of the current destination. */
    val MainActivity.currentFragment: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun reset() {
        launched?.close()
        launched = null
        TunnelService.stop(context)
        idle()
        AdMobStandIn.failLoads = false
        AdMobStandIn.failShows = false
        YandexStandIn.failLoads = false
        YandexStandIn.failShows = false
        InMobiStandIn.failLoads = false
        InMobiStandIn.failShows = false
    }
}
