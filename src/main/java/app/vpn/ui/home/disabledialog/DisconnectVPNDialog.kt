/*
 * Builds a non-cancelable rounded dialog that asks the user to confirm disconnecting, hands its
 * banner container to the caller for filling, and reports the choice through one of two callbacks.
 * The constructor inflates the layout, checks that required views exist, wraps them in a binding,
 * sizes the window and then wires the buttons. Both buttons empty the banner container and dismiss
 * the dialog, but they differ in whether their callback runs before or after dismissal.
 */
package app.vpn.ui.home.disabledialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.vpn.databinding.DialogDisconnectVpnBinding
import io.deveem.vpn.R

class DisconnectVPNDialog(
    context: Context,
    onBannerAdLoad: (FrameLayout) -> Unit,
    cancel: () -> Unit,
    confirm: () -> Unit,
) : Dialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_disconnect_vpn, null, false)
        // Each lookup throws NullPointerException carrying the resource name if the inflated
        // layout lacks that id, so a layout edit that drops a view fails at construction rather
        // than on a click.
        val admobBannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.admobBannerContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.admobBannerContainer))
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        val btnDisconnect = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_disconnect)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_disconnect))
        // These two lookups keep no reference; they only require that the header icon and title
        // are present.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_header_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_header_icon))
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        val root = view as ConstraintLayout
        val binding = DialogDisconnectVpnBinding(root, admobBannerContainer, btnCancel, btnDisconnect)
        setContentView(root)
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog_rounded))
        // Back presses and outside taps do nothing, so the two buttons are the only way to close
        // the dialog.
        setCancelable(false)
        // Dialog takes 90% of the screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        // For a 1080 px wide display the width is 972 px; toInt truncates, so 1079 px gives 971
        // px, while the height follows the content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The caller receives the container synchronously during construction, so it can add its
        // banner view before the dialog is shown.
        onBannerAdLoad.invoke(binding.admobBannerContainer)

        // Cancel empties the banner, reports, then dismisses; disconnect dismisses first and only
        // then calls confirm, so the confirm handler runs with the dialog already closed.
        btnCancel.setOnClickListener {
            binding.admobBannerContainer.removeAllViews()
            cancel.invoke()
            this.dismiss()
        }
        btnDisconnect.setOnClickListener {
            binding.admobBannerContainer.removeAllViews()
            this.dismiss()
            confirm.invoke()
        }
    }

}
