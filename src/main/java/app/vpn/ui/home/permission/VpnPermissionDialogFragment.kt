/*
 * Shows a VPN permission prompt as a DialogFragment whose Dialog is built by hand from an inflated
 * layout and a binding. The grant button notifies an optional listener, and the cancel button only
 * closes the dialog. The binding lives from onCreateDialog until onDestroyView. The listener must
 * be set through the setter before the user taps grant; otherwise that tap only dismisses the
 * dialog.
 */
package app.vpn.ui.home.permission

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.vpn.databinding.DialogPermissionBinding
import io.deveem.vpn.R

class VpnPermissionDialogFragment: DialogFragment() {

    private var _binding: DialogPermissionBinding? = null
    /**
     * Throws if read while _binding is null, which is the case before onCreateDialog and after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private var listener: VpnPermissionDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_permission, null, false)
        // A missing button id throws NullPointerException with the resource name, and a layout
        // root that is not a LinearLayout fails the cast below.
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        val btnGrant = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_grant)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_grant))
        _binding = DialogPermissionBinding(view as LinearLayout, btnCancel, btnGrant)

        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // The transparent background leaves only the layout's own drawing visible. The window
            // is then stretched to full width, and the decor view is padded by space_l4 on every
            // side to inset it from the screen edges.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes = window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.decorView?.setPadding(
                resources.getDimensionPixelSize(R.dimen.space_l4),
                resources.getDimensionPixelSize(R.dimen.space_l4),
                resources.getDimensionPixelSize(R.dimen.space_l4),
                resources.getDimensionPixelSize(R.dimen.space_l4)
            )
        }

        binding.btnGrant.setOnClickListener {
            // With no listener set, this call is skipped and the dialog still closes.
            listener?.onPermissionGranted()
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setVpnPermissionDialogListener(listener: VpnPermissionDialogListener) {
        this.listener = listener
    }

}
