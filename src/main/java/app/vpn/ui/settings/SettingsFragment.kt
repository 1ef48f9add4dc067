/*
 * Drives the settings screen. When the view is set up, it decides which rows to show from the
 * stored preferences, the battery-optimization exemption and the notification permission. It then
 * wires each row to an action that opens a dialog, navigates to another destination or launches an
 * external intent. The only state it keeps is the last VPN state from the activity-scoped view
 * model, which controls access to the app-configuration screen. The initView, initListeners and
 * initSubscribers hooks all read binding or viewLifecycleOwner, so they need a created view.
 */
package app.vpn.ui.settings

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.vpn.ui.MainViewModel
import app.vpn.ui.home.HomeViewModel
import app.vpn.ui.settings.dialogchangelanguage.ChangeLanguageDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.vpn.data.local.SharedPreferences
import app.vpn.data.VpnState
import dagger.hilt.android.AndroidEntryPoint
import app.vpn.databinding.BatteryDialogBinding
import app.vpn.core.extentions.toast
import io.deveem.vpn.R
import app.vpn.databinding.FragmentSettingsBinding
import javax.inject.Inject
import app.vpn.core.extentions.AppInfo

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding, HomeViewModel>() {

    /**
     * Hilt injects this field, and initView reads it for the support row's visibility and the
     * stored language code.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    override val viewModel by viewModels<HomeViewModel>()
    /**
     * This view model is scoped to the hosting activity, so vpnState and configInfo are shared
     * with other fragments of that activity instead of starting fresh here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * This stays Stopped until the first observed value arrives. Only the Connected check in
     * onConfigureAppsClicked reads it.
     */
    private var nowVPNState = VpnState.Stopped

    override fun initSubscribers() {

        // The observer is tied to the view's lifecycle, so it stops receiving updates once the
        // view is destroyed.
        mainViewModel.vpnState.observe(viewLifecycleOwner) { vpnState ->
            nowVPNState = vpnState
        }
    }

    override fun initListeners() {

        binding.run {
            ibtnBack.setOnClickListener { onBackClicked() }
            clChangeLanguage.setOnClickListener { onChangeLanguageClicked() }
            tvConfigureApps.setOnClickListener { onConfigureAppsClicked() }
            clBatteryOptimization.setOnClickListener { onBatteryOptimizationClicked() }
            tvNotification.setOnClickListener { onNotificationsClicked() }
            clSupport.setOnClickListener { onSupportClicked() }
            clTelegramChannel.setOnClickListener { onTelegramClicked() }
            tvShare.setOnClickListener { onShareClicked() }
            tvRateApp.setOnClickListener { onRateAppClicked() }
            tvPrivacyPolicy.setOnClickListener { onPrivacyPolicyClicked() }
            tvTermsOfUse.setOnClickListener { onTermsClicked() }
            tvFAQ.setOnClickListener { onFaqClicked() }
        }
    }

    override fun initView() {

        // The support row is only ever made visible here and never hidden, so when support is
        // disabled its visibility comes from the layout.
        if (sharedPreferences.isSupportEnabled()) {

            binding.clSupport.visibility = View.VISIBLE
        }

        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager

        // The row shows only while the app is not exempt. Since this check runs at view setup,
        // granting the exemption from the dialog hides the row only after the view is rebuilt.
        if (!powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {

            binding.clBatteryOptimization.visibility = View.VISIBLE

        } else {

            binding.clBatteryOptimization.visibility = View.GONE
        }

        // Below Android 13 there is no runtime notification permission, so the row is always
        // hidden. On 13 and later it stays visible until POST_NOTIFICATIONS is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            binding.tvNotification.visibility = View.GONE

        } else {

            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {

                binding.tvNotification.visibility = View.GONE

            } else {

                binding.tvNotification.visibility = View.VISIBLE
            }
        }

        // This maps the stored code to a display name. Any unlisted or unset code falls back to
        // English, so a stored "de" shows English.
        binding.tvLanguage.text = when (sharedPreferences.appLanguage) {
            "en" -> getString(R.string.english)
            "ar" -> getString(R.string.arabic)
            "fr" -> getString(R.string.french)
            "uz" -> getString(R.string.uzbek)
            "ru" -> getString(R.string.russian)
            "es" -> getString(R.string.spanish)
            else ->  getString(R.string.english)
        }

        // An empty configInfo leaves tvInfo with its layout text. Otherwise the fixed version
        // prefix and the config info are joined with a pipe.
        if (mainViewModel.configInfo.isNotEmpty())
            binding.tvInfo.text = "3.4.5 · 187 | ${mainViewModel.configInfo}"
    }

    override fun inflateViewBinding(): FragmentSettingsBinding {

        return FragmentSettingsBinding.inflate(layoutInflater)
    }

    private fun showBatteryDialog() {

        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheet)
        val dialogView = BatteryDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogView.root)
        // Clearing the sheet container's background leaves only the dialog layout's own background
        // visible.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.background =
            null

        dialogView.btnDismissDialog.setOnClickListener { dialog.dismiss() }
        // The sheet is dismissed before the system screen opens. The package: URI asks for this
        // app's own exemption.
        dialogView.btnBatteryOptimizeSettings.setOnClickListener {

            dialog.dismiss()

            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + requireContext().packageName)
            startActivity(intent)
        }
        dialog.show()
    }

    private fun onBackClicked() {

        navigateBack()
    }

    private fun onChangeLanguageClicked() {

        val dialogFragment = ChangeLanguageDialogFragment()
        // Using childFragmentManager ties the dialog's lifetime to this fragment, and the tag
        // names it within that manager.
        dialogFragment.show(childFragmentManager, "MenuDialogFragment")
    }

    private fun onConfigureAppsClicked() {

        // Only Connected blocks navigation. Every other VpnState value, including the initial
        // Stopped, opens the app list.
        if (nowVPNState == VpnState.Connected) {

            toast(getString(R.string.to_change_settings_turn_off_vpn))
        } else {

            navigate(SettingsFragmentDirections.actionSettingsFragmentToFragmentManageApps())
        }
    }

    private fun onBatteryOptimizationClicked() {

        showBatteryDialog()
    }

    private fun onNotificationsClicked() {

        // Popping up to notificationsFragment inclusively removes any existing copy of that
        // destination before the new one is pushed, so repeated visits don't stack duplicates.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.notificationsFragment, inclusive = true)
            .build()

        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToNotificationsFragment("settings"), navOptions)
    }

    private fun onSupportClicked() {

        // This prefills the support message with the app name, version and device description.
        // Uri.encode escapes the newlines and spaces so the text can ride in url_support's text
        // query, as the home screen's support link does.
        val deviceInfo = "${getString(R.string.app_name)} Android \nVersion 3.4.5(187) | ${AppInfo.deviceInfo()}\n\n${getString(R.string.your_message)}:\n"

        val url = "${getString(R.string.url_support)}?text=${Uri.encode(deviceInfo)}"

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun onTelegramClicked() {

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_telegram_channel))))
    }

    private fun onShareClicked() {

        val packageName = "io.example.vpn"
        // share_link is formatted with the app name and packageName as its two arguments.
        val shareText = getString(R.string.share_link, getString(R.string.app_name), packageName)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)

        // The chooser lets the user pick any app that handles a plain-text ACTION_SEND.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)))
    }

    private fun onRateAppClicked() {

        Log.d("DDDDDDDDDDDDDD", "initListeners: ${requireActivity().packageName} ")
        val uri = "market://details?id=${requireActivity().packageName}".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Restricting the intent to the store package makes startActivity throw
        // ActivityNotFoundException when that app is absent, which sends control to the web-page
        // fallback in the catch block.
        goToMarket.setPackage("com.android.vending")

        try {

            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {

            // No Play Store app installed: open the store page in a browser instead
            val uri =
                "https://play.google.com/store/apps/details?id=${requireActivity().packageName}".toUri()
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun onFaqClicked() {

        val faq = getString(R.string.faq)

        // The FAQ, terms and privacy rows share one destination, and the localized title string
        // passed here is the only argument that tells them apart.
        navigate(SettingsFragmentDirections.actionSettingsFragmentToFaqTermsPrivacyFragment(faq))
    }

    private fun onTermsClicked() {

        val terms = getString(R.string.terms_of_use)

        navigate(SettingsFragmentDirections.actionSettingsFragmentToFaqTermsPrivacyFragment(terms))
    }

    private fun onPrivacyPolicyClicked() {

        val policyTitle = getString(R.string.privacy_policy)

        navigate(SettingsFragmentDirections.actionSettingsFragmentToFaqTermsPrivacyFragment(policyTitle))
    }
}
