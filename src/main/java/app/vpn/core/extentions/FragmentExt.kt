package app.vpn.core.extentions

import android.widget.Toast

import androidx.fragment.app.Fragment

/** Shows [message] as a short toast. */
fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/**
 * Runs [action] on the main thread after [delayMillis] when [condition] is true, otherwise at once.
 */
fun Fragment.doWithDelay(condition: Boolean, delayMillis: Long, action: () -> Unit) {
    if (condition) {
        CommonExtKt.runAfter(delayMillis, action)
    } else {
        action()
    }
}
