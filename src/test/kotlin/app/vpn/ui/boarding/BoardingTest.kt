/*
 * Walks the onboarding pager and the notifications prompt through MainActivity, checking the
 * navigation destination after each tap. tap clicks a view and idles one second so page changes
 * and navigation settle before the next assertion. pageTitle looks two fragment levels below the
 * activity to find the page the pager shows. The second test opens the notifications screen with
 * each destination argument, answers the permission request by hand and checks that the screen
 * moves on every time.
 */
package app.vpn.ui.boarding

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.idle
import app.vpn.AppTestSupport.launch
import app.vpn.AppTestSupport.navController
import app.vpn.ui.MainActivity
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoardingTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle(1)
    }

    private val MainActivity.destination get() = navController.currentDestination?.id

    /** The title of the page the pager shows. */
    private fun MainActivity.pageTitle(): String {
        val pager = findViewById<ViewPager2>(R.id.vpOnBoarding)
        // Goes from the activity's fragments through two levels of child fragments and indexes the
        // flattened list by the pager's current item. This holds only while the pages are the only
        // fragments at that depth, listed in page order.
        val page = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }[pager.currentItem]
        return page.requireView().findViewById<TextView>(R.id.tvOnboardingTitle).text.toString()
    }

    /** a first launch pages through both onboarding pages, then opens notifications bound for the paywall. */
    @Test
    fun nextPagesThroughOnboardingThenOpensNotifications() {
        launch(firstLaunch = true).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(R.id.boardingFragment, activity.destination)
                assertEquals("Private and secure", activity.pageTitle())
                // The dots indicator follows the pager: one dot per page.
                assertEquals(2, activity.findViewById<ViewGroup>(R.id.dotsPager).getChildAt(0).let { it as ViewGroup }.childCount)
                // The first Next moves to the second page and stays on boardingFragment. The
                // second leaves onboarding for notificationsFragment with destination paywall.
                activity.tap(R.id.btnNext)
                assertEquals(R.id.boardingFragment, activity.destination)
                assertEquals("Servers around the world", activity.pageTitle())
                activity.tap(R.id.btnNext)
                assertEquals(R.id.notificationsFragment, activity.destination)
                assertEquals("paywall", activity.navController.currentBackStackEntry?.arguments?.getString("destination"))
                // Onboarding is popped: back from notifications leaves no onboarding behind.
                assertNull(activity.navController.previousBackStackEntry)
            }
        }
    }

    /** Allow asks POST_NOTIFICATIONS and goes on whatever the answer; Not now skips; each destination is honoured. */
    @Test
    fun allowAndNotNowGoOnToEachDestination() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.navController
                // Navigates straight to the notifications screen with destination paywall,
                // skipping onboarding.
                nav.navigate(R.id.notificationsFragment, bundleOf("destination" to "paywall"))
                idle(1)
                activity.tap(R.id.btnAllow)
                // The shadow records the request rather than answering it, so the screen stays put
                // until the result is delivered by hand below.
                val request = shadowOf(activity).lastRequestedPermission
                assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
                assertEquals(R.id.notificationsFragment, activity.destination)
                // Even a PERMISSION_DENIED answer moves on to the paywall.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
                idle(1)
                assertEquals(R.id.paywallFragment, activity.destination)

                nav.navigate(R.id.notificationsFragment, bundleOf("destination" to "home"))
                idle(1)
                // Not now requests no permission and goes straight to the destination home.
                activity.tap(R.id.btnNotNow)
                assertEquals(R.id.homeFragment, activity.destination)

                // From settings, with the permission already held, Allow asks nothing and goes back.
                shadowOf(activity.application).grantPermissions(POST_NOTIFICATIONS)
                activity.tap(R.id.ibtnMenu)
                activity.tap(R.id.tvNotification)
                assertEquals(R.id.notificationsFragment, activity.destination)
                activity.tap(R.id.btnAllow)
                // assertSame with the earlier request proves that no new permission request was
                // made.
                assertSame(request, shadowOf(activity).lastRequestedPermission)
                assertEquals(R.id.settingsFragment, activity.destination)
            }
        }
    }
}
