package app.vpn.ui.boarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.vpn.databinding.FragmentNotificationsBinding
import app.vpn.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the notification permission. Allow requests POST_NOTIFICATIONS (Android 13 and later;
 * earlier versions need no request), Not now skips it; either way the screen then goes on to the
 * `destination` argument: "home", "paywall" (the first run) or, for "settings", back.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<FragmentNotificationsBinding, HomeViewModel>() {

    override val viewModel: HomeViewModel by viewModels()

    /** Goes on whatever the answer: the permission is optional. */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { goOn() }

    override fun inflateViewBinding(): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.btnAllow.setOnClickListener { onAllowClicked() }
        binding.btnNotNow.setOnClickListener { goOn() }
    }

    private fun onAllowClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            goOn()
        }
    }

    private fun goOn() {
        if (!isAdded || view == null) return
        when (NotificationsFragmentArgs.fromBundle(requireArguments()).destination) {
            "home" -> navigateSafe(NotificationsFragmentDirections.actionNotificationsFragmentToHomeFragment())
            "paywall" -> navigateSafe(NotificationsFragmentDirections.actionNotificationsFragmentToPaywallFragment("boarding"))
            else -> navigateBack()
        }
    }
}
