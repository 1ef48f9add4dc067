package app.vpn.ui.home.permission

/** Told by VpnPermissionDialogFragment when the user presses Grant. */
interface VpnPermissionDialogListener {
    fun onPermissionGranted()
}
