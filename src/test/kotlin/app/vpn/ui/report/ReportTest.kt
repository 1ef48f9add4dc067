/*
 * Replaces TrafficStats' per-uid counters with a shadow. It checks that the report screen, reached
 * through Home's navigation action, shows the received bytes as used traffic and that Back returns
 * home.
 */
package app.vpn.ui.report

import android.net.TrafficStats
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import app.vpn.ui.home.HomeFragmentDirections
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** This uid has received 1500 bytes; its sent count is not kept (UNSUPPORTED). */
@Implements(TrafficStats::class)
class UsedTrafficShadow {
    companion object {
        /**
         * Fixed at 1500 so the expected text can be built with the same Formatter call.
         */
        @JvmStatic @Implementation fun getUidRxBytes(uid: Int): Long = 1500
        /**
         * Sent bytes report UNSUPPORTED, so the expected value is the 1500 received bytes alone,
         * with no sent count added.
         */
        @JvmStatic @Implementation fun getUidTxBytes(uid: Int): Long = TrafficStats.UNSUPPORTED.toLong()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsedTrafficShadow::class])
class ReportTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    /** Home's report action opens the report with the used traffic (unsupported counts left out); back returns Home. */
    @Test
    fun reportShowsUsedTrafficAndGoesBack() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                activity.navController.navigate(HomeFragmentDirections.actionHomeFragmentToFragmentReport())
                idle(1)
                assertEquals(R.id.fragment_report, activity.navController.currentDestination?.id)
                // formatFileSize depends on locale and unit rules, so the expected string comes
                // from the same call instead of being written out.
                assertEquals(Formatter.formatFileSize(activity, 1500),
                    activity.findViewById<TextView>(R.id.tvUsedTrafficView).text.toString())
                activity.findViewById<View>(R.id.ibtnBack).performClick()
                idle(1)
                assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
            }
        }
    }
}
