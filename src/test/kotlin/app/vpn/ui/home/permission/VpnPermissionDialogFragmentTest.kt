/*
 * Shows a new VpnPermissionDialogFragment for each button, Cancel first and then Grant. It checks
 * that both buttons dismiss the dialog and remove the fragment tagged "permission", and that only
 * Grant calls the listener's onPermissionGranted.
 */
package app.vpn.ui.home.permission

import app.vpn.AppTestSupport
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VpnPermissionDialogFragmentTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun grantTellsListenerAndCancelOnlyCloses() {
        // The count is kept across both rounds. Cancel runs first, so the expected count is 0
        // after Cancel and 1 after Grant.
        var granted = 0
        AppTestSupport.launch().onActivity { activity ->
            for (button in listOf(R.id.btn_cancel, R.id.btn_grant)) {
                val fragment = VpnPermissionDialogFragment()
                fragment.setVpnPermissionDialogListener(object : VpnPermissionDialogListener {
                    override fun onPermissionGranted() { granted++ }
                })
                fragment.show(activity.supportFragmentManager, "permission")
                AppTestSupport.idle()
                // A new fragment is shown in each round, so the latest dialog Robolectric has
                // recorded is the one from this round.
                val dialog = ShadowDialog.getLatestDialog()
                dialog.findViewById<android.view.View>(button).performClick()
                AppTestSupport.idle()
                assertFalse(dialog.isShowing)
                assertEquals(if (button == R.id.btn_grant) 1 else 0, granted)
                assertEquals(null, activity.supportFragmentManager.findFragmentByTag("permission"))
            }
        }
    }
}
