/*
 * Checks that both buttons of PositiveReviewDialog dismiss it before its callback runs, and that
 * the callback reports true for btn_well and false for btn_not_now.
 */
package app.vpn.ui.home.review

import android.view.View
import app.vpn.AppTestSupport
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PositiveReviewDialogTest {

    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun buttonsCloseThenReportTheChoice() {
        AppTestSupport.launch().onActivity { activity ->
            val answers = mutableListOf<Pair<Boolean, Boolean>>()
            for (button in listOf(R.id.btn_well, R.id.btn_not_now)) {
                lateinit var dialog: PositiveReviewDialog
                // The callback records the choice together with isShowing as read at call time.
                // lateinit lets the lambda refer to the dialog it is itself passed to.
                dialog = PositiveReviewDialog(activity) { answers += it to dialog.isShowing }
                dialog.show()
                dialog.findViewById<View>(button).performClick()
            }
            // true for Rate now, false for Not now; each after the dialog was dismissed
            assertEquals(listOf(true to false, false to false), answers)
        }
    }
}
