/*
 * Collects free-text feedback in a non-cancelable dialog sized to 90% of the screen width and
 * passes the typed text to a callback on send. Construction inflates the layout, verifies the
 * required views and wraps three of them in a binding so the feedback field can be read. It then
 * attaches two button handlers, and only the send path reaches the callback.
 */
package app.vpn.ui.home.review

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.vpn.databinding.DialogNegativeReviewBinding
import io.deveem.vpn.R

class NegativeReviewDialog(
    context: Context,
    private val callback: (String) -> Unit,
) : Dialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_negative_review, null, false)
        val btnNotNow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_not_now)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_not_now))
        val btnSend = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_send)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_send))
        val edtFeedback = ViewBindings.findChildViewById<EditText>(view, R.id.edt_feedback)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edt_feedback))
        // The layout container and title are only checked for presence; no reference is kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout))
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        val root = view as ConstraintLayout
        val binding = DialogNegativeReviewBinding(root, btnNotNow, btnSend, edtFeedback)
        setContentView(root)
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog_rounded))
        // With cancel disabled, back presses and outside taps are ignored, so only the two buttons
        // close the dialog.
        setCancelable(false)
        // Dialog takes 90% of the screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        // For example, a widthPixels of 720 gives 648 px, with the height wrapping the content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        btnNotNow.setOnClickListener {
            // Not now closes the dialog without calling the callback, so the caller hears nothing
            // about this choice.
            this.dismiss()
        }
        btnSend.setOnClickListener {
            this.dismiss()
            // The text is read after dismissal, when the EditText still holds it; an untouched
            // field yields an empty string, which is passed on as is.
            val reviewText = binding.edtFeedback.text.toString()
            callback.invoke(reviewText)
        }
    }

}
