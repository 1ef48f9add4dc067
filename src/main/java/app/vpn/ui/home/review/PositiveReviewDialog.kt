/*
 * Asks a yes/no follow-up in a non-cancelable rounded dialog and reports the answer as a Boolean:
 * false for not now and true for btn_well. No binding object is built; the two buttons are kept
 * from the lookups, and the title is only checked for presence.
 */
package app.vpn.ui.home.review

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import io.deveem.vpn.R

class PositiveReviewDialog(
    context: Context,
    callback: (Boolean) -> Unit,
) : Dialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_positive_review, null, false)
        val btnNotNow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_not_now)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_not_now))
        val btnWell = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_well)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_well))
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        setContentView(view as ConstraintLayout)
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog_rounded))
        setCancelable(false)
        // Dialog takes 90% of the screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        // On a 1080 px wide screen the dialog is 972 px wide.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        btnNotNow.setOnClickListener {
            // Both handlers dismiss before invoking the callback, so each tap produces one
            // callback call after the dialog has closed.
            this.dismiss()
            callback.invoke(false)
        }
        btnWell.setOnClickListener {
            this.dismiss()
            callback.invoke(true)
        }
    }

}
