/*
 * Exercises CommonExtKt helpers under Robolectric. runAfter posts a delayed block to the main
 * looper, setGradientText puts a LinearGradient shader on the view's paint, and toTimeString
 * formats seconds as hours, minutes and seconds.
 */
package app.vpn.core.extentions

import android.graphics.LinearGradient
import android.widget.TextView
import app.vpn.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonExtKtTest {

    @Test
    fun runAfterWaitsThenRunsOnMainThread() {
        var ran = 0
        CommonExtKt.runAfter(2000L) { ran++ }
        // After one of the two seconds the block has not run yet; it runs only when the fake clock
        // reaches 2000 ms.
        AppTestSupport.idle(1)
        assertEquals(0, ran)
        AppTestSupport.idle(1)
        assertEquals(1, ran)
    }

    @Test
    fun gradientTextAndTimeString() {
        val view = TextView(AppTestSupport.context).apply { text = "Premium" }
        CommonExtKt.setGradientText(view, android.R.color.black, android.R.color.white)
        assertTrue(view.paint.shader is LinearGradient)

        assertEquals("00 : 00 : 00", CommonExtKt.toTimeString(0))
        assertEquals("01 : 02 : 05", CommonExtKt.toTimeString(3725))
        // 90000 seconds is 25 hours, so hours do not wrap at a day.
        assertEquals("25 : 00 : 00", CommonExtKt.toTimeString(90000))
    }
}
