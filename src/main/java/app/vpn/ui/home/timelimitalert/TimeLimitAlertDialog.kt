/*
 * Shows a modal alert that the user can close only with its OK button. The init block inflates the
 * layout and checks that two required child views exist. It then hands the root to initView, which
 * sets the content, background, cancel behaviour and width, and passes the button to
 * initListeners.
 */
package app.vpn.ui.home.timelimitalert

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.vpn.data.local.SharedPreferences
import com.google.android.material.button.MaterialButton
import io.deveem.vpn.R

class TimeLimitAlertDialog(context: Context, sharedPreferences: SharedPreferences) :
    Dialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_time_limit_alert, null, false)
        // A missing btnOk or tvTimeLimitAlert throws at construction, with the resource name in
        // the message. The text view result is discarded, so that lookup only checks that the view
        // exists.
        val btnOk = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnOk)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk)
            )
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTimeLimitAlert)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTimeLimitAlert)
            )
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException here.
        initView(view as LinearLayout)
        initListeners(btnOk)
    }

    private fun initListeners(btnOk: View) {
        btnOk.setOnClickListener {
            dismiss()
        }
    }

    private fun initView(root: LinearLayout) {
        setContentView(root)
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_dialog_rounded
            )
        )
        // Back presses and outside touches no longer close the dialog, so the OK button's
        // dismiss() is the only way out.
        setCancelable(false)

        // Make this dialog larger (e.g., 90% of screen width)
        val displayMetrics = context.resources.displayMetrics
        // On a screen 1080 px wide this gives 1080 × 0.9 = 972 px, and toInt() truncates any
        // fraction.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
