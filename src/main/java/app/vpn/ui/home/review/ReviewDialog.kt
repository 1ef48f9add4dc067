/*
 * Presents a like/dislike choice in a non-cancelable dialog with a close button and reports true
 * for like and false for dislike through one callback. Construction checks that five views exist,
 * keeps the three clickable ones, sizes the window to 90% of the screen width and wires the
 * handlers. The close button is the one path that ends without any callback.
 */
package app.vpn.ui.home.review

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import io.deveem.vpn.R

class ReviewDialog(
    context: Context,
    callback: (Boolean) -> Unit,
) : Dialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_review, null, false)
        // The like and dislike controls are cards made clickable through listeners, and a missing
        // id throws NullPointerException naming the resource.
        val btnDislike = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnDislike)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnDislike))
        val btnLike = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnLike)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnLike))
        val ivClose = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_close)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_close))
        // tvLike and tv_title are looked up only to fail fast if either is absent; neither is used
        // afterwards.
        ViewBindings.findChildViewById<ImageView>(view, R.id.tvLike)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLike))
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        setContentView(view as ConstraintLayout)
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog_rounded))
        // Because cancel is off, back presses and outside taps cannot close the dialog, which
        // leaves the three handlers below as the only exits.
        setCancelable(false)
        // Dialog takes 90% of the screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        ivClose.setOnClickListener {
            this.dismiss()
        }
        btnLike.setOnClickListener {
            // In both choice handlers, dismissal happens before the callback, so the caller's
            // reaction runs with this dialog already closed.
            this.dismiss()
            callback.invoke(true)
        }
        btnDislike.setOnClickListener {
            this.dismiss()
            callback.invoke(false)
        }
    }

}
