/*
 * Runs the home screen: it shows the active server, drives the connect switch, counts down free
 * connection time, and places ads and review prompts around connecting and disconnecting. On each
 * resume, initServers fetches servers and refreshes the server card, and initAds decides whether
 * an interstitial is ready. Readiness is held in isAdReady. Until it is true, the vpnState
 * observer shows the orange "encrypting" look and blocks taps; once an ad is ready, onAdReady
 * re-emits the current state so the switch is drawn properly. Taps on the switch container start
 * or stop the tunnel through ShadowSocksManager, usually after an interstitial for non-premium
 * users.
 */
package app.vpn.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.CountDownTimer
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.vpn.core.extentions.AppInfo
import app.vpn.core.extentions.CommonExtKt
import app.vpn.core.extentions.ImageLoader
import app.vpn.core.extentions.PreferenceHelper
import app.vpn.core.extentions.toast
import app.vpn.data.VpnState
import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.BatteryDialogBinding
import app.vpn.databinding.FragmentHomeBinding
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.ShadowSocksManager
import app.vpn.services.ads.AdManager
import app.vpn.services.ads.AdmobBannerAdListener
import app.vpn.services.ads.AdmobInterstitialLoadCallback
import app.vpn.services.ads.AdmobInterstitialTimer
import app.vpn.services.ads.AdmobManager
import app.vpn.services.ads.InmobiInterstitialListener
import app.vpn.services.ads.YandexAdManager
import app.vpn.ui.MainActivity
import app.vpn.ui.MainViewModel
import app.vpn.ui.alertmessage.AlertMessageDialog
import app.vpn.ui.appupdate.AppUpdateDialog
import app.vpn.ui.home.disabledialog.DisconnectVPNDialog
import app.vpn.ui.home.review.NegativeReviewDialog
import app.vpn.ui.home.review.ReviewDialog
import app.vpn.ui.home.timelimitalert.TimeLimitAlertDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.inmobi.ads.InMobiInterstitial
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt-injected home fragment typed on its view binding and view model. initView, initListeners,
 * initSubscribers and inflateViewBinding override hooks of the generated base class. Most state
 * here lives in the activity-scoped MainViewModel and in preferences, not in the fragment, so the
 * fragment reads it again whenever its view is rebuilt.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Used both for its own provider setting (sharedPreferences.adsProvider) and as the route to
     * the AdMob, Yandex and InMobi sub-managers that load and show ads.
     */
    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var admobManager: AdmobManager

    @Inject
    lateinit var analyticsFirebase: AnalyticsFirebase

    /**
     * Source of premiumPurchased, adsProvider, connectionTTL and appLanguage. Its raw prefs object
     * is read directly for the flag keys used below.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Starts a tunnel for a given server and stops the current one; nothing else in this fragment
     * touches the tunnel.
     */
    @Inject
    lateinit var shadowSocksManager: ShadowSocksManager

    @Inject
    lateinit var yandexAdManager: YandexAdManager

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Scoped to the activity, so vpnState, activeServer and the "dialog shown" flags outlive this
     * fragment's view and are shared with other screens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds at most one live countdown; every new timer goes through cancelAndClearCountdownTimer
     * first.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Gate for drawing the switch. It is false until initAds finds or loads an interstitial, or
     * decides none is needed, and while it is false the vpnState observer keeps the switch
     * disabled.
     */
    private var isAdReady = false

    /**
     * Epoch millis of the last accepted switch tap; it starts at 0, so the first tap always passes
     * the 500 ms check.
     */
    private var lastSwitchClick: Long = 0

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. The result is ignored: after the consent screen closes,
     * nothing starts, and the next tap calls VpnService.prepare again, which returns null if
     * consent was granted.
     */
    private val requestVpnPermission: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Reads connectionTTL as an absolute epoch-millis deadline and counts down to it once per
     * second. Example: a deadline 90 000 ms ahead shows 90, 89, 88… seconds via toTimeString. When
     * the deadline is reached, the TTL is cleared and the tunnel is stopped. A stored value below
     * 6000 is first reset to 0.
     */
    private fun calculatingConnectionTimer() {
        if (sharedPreferences.connectionTTL < 6000) sharedPreferences.connectionTTL = 0
        // Cancels any previous timer so repeated Connected emissions do not leave several timers
        // running, each of which would call stopVPN on finish.
        cancelAndClearCountdownTimer()

        val endTime = sharedPreferences.connectionTTL
        val currentTime = System.currentTimeMillis()
        val duration = endTime - currentTime

        // millisUntilFinished / 1000 is integer division, so 89 600 ms displays as 89 seconds.
        val timer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvTimer.text = CommonExtKt.toTimeString(seconds)
            }

            // Clears the TTL so a later Connected emission does not reuse the expired deadline.
            // stopVPN also cancels this timer reference and may schedule the review prompt.
            override fun onFinish() {
                binding.tvTimer.text = CommonExtKt.toTimeString(0)
                sharedPreferences.connectionTTL = 0
                stopVPN()
            }
        }.start()

        // Kept so the Stopped state, stopVPN and onDestroy can cancel it.
        countdownTimer = timer
    }

    /**
     * Calling this with no timer running only resets the field to null.
     */
    private fun cancelAndClearCountdownTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Resolves ad readiness, ending in isAdReady = true plus a re-emission of vpnState. Premium
     * users, provider "none", and an already loaded interstitial reach that end at once. Otherwise
     * a provider-specific load starts and the same end runs later through onAdReady. Providers
     * outside inmobi, yandex and admob fall through to an immediate onAdReady.
     */
    private fun initAds() {
        if (!sharedPreferences.premiumPurchased && sharedPreferences.adsProvider != "none") {
            val manager = adManager
            // "inmobi" matches the else branch here, so for InMobi this check is always false and
            // a fresh interstitial load always starts.
            val isAdLoaded = when (manager.sharedPreferences.adsProvider) {
                "yandex" -> manager.yandexAdManager.yInterstitialAd != null
                "none" -> true
                "admob" -> manager.admobManager.isInterstitialAdReady
                else -> false
            }
            if (!isAdLoaded) {
                // Re-emitting the current state matters: without it the observer would keep the
                // "encrypting" look until vpnState changed on its own. Nothing is re-emitted while
                // vpnState has no value yet.
                val onAdReady: () -> Unit = {
                    isAdReady = true
                    mainViewModel.vpnState.value?.let { mainViewModel.forceUpdateVPNState(it) }
                }
                val yandex = manager.yandexAdManager
                when (manager.sharedPreferences.adsProvider) {
                    "inmobi" -> {
                        val inMobi = manager.inmobiManager
                        val context = inMobi.context
                        // The placement id string resource is parsed with toLong, which throws
                        // NumberFormatException if the text is not a whole number.
                        val placementId = context.getString(R.string.inmobi_placement_id).toLong()
                        val listener = InmobiInterstitialListener(onAdReady, inMobi, 0)
                        val interstitial = InMobiInterstitial(context, placementId, listener)
                        // The new interstitial is stored on the InMobi manager before loading, so
                        // the manager holds the instance the listener reports on.
                        inMobi.interstitialAd = interstitial
                        interstitial.load()
                        // Returning here skips the fallback onAdReady at the bottom; readiness
                        // then comes only from the listener.
                        return
                    }
                    "yandex" -> {
                        // The Yandex loader receives onAdReady, so the gate opens only when that
                        // loader invokes it.
                        yandex.loadInterstitialAd(onAdReady)
                        return
                    }
                    "admob" -> {
                        val admob = manager.admobManager
                        val context = admob.context
                        // If an AdMob interstitial is ready by now, the gate opens immediately;
                        // otherwise the load callback opens it.
                        if (admob.isInterstitialAdReady) {
                            onAdReady()
                            Timber.tag(AdmobManager::class.java.simpleName).d("loadInterstitialAd: Loaded, skip loading")
                        } else {
                            Timber.tag(AdmobManager::class.java.simpleName).d("loadInterstitialAd: Start loading.")
                            val request = AdRequest.Builder().build()
                            val adUnitId = context.getString(R.string.admob_interstitial_connect)
                            // AdmobInterstitialLoadCallback gets onAdReady, so a completed load
                            // also opens the gate.
                            InterstitialAd.load(
                                context,
                                adUnitId,
                                request,
                                AdmobInterstitialLoadCallback(admob, onAdReady),
                            )
                            // Cancels a timeout left from an earlier call so the manager holds
                            // only one pending timer, which also receives onAdReady.
                            admob.interstitialAdLoadTimer?.cancel()
                            // Gives up waiting for the interstitial after a timeout
                            val timer = AdmobInterstitialTimer(admob, onAdReady)
                            admob.interstitialAdLoadTimer = timer
                            timer.start()
                        }
                        // A Yandex interstitial is also requested with an empty callback on the
                        // AdMob path; its outcome does not affect isAdReady.
                        yandex.loadInterstitialAd { }
                        return
                    }
                }
                // Reached only by providers matched by none of the branches above.
                onAdReady()
                return
            }
        }
        // Reached for premium users, for provider "none", or when the interstitial was already
        // loaded.
        isAdReady = true
        mainViewModel.vpnState.value?.let { mainViewModel.forceUpdateVPNState(it) }
    }

    /**
     * Only opens the dialog when the app is not yet exempt from battery optimization; initView
     * calls this on first launch only.
     */
    private fun initBatteryOptimization() {
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {
            showBatteryDialog()
        }
    }

    /**
     * Each emission of setActiveServer() rebuilds the server card. The data is read from
     * mainViewModel.activeServer rather than from the emitted value, and nothing changes when that
     * is null.
     */
    private fun initServerUI() = with(binding) {
        mainViewModel.setActiveServer().observe(viewLifecycleOwner) {
            val activeServer = mainViewModel.activeServer
            if (activeServer != null) {
                tvCountryName.text = activeServer.title
                tvFreeOrPremiumServer.visibility = View.VISIBLE

                // Premium servers get the premium background with black text; free ones get the
                // free background with white text.
                if (activeServer.premium) {
                    tvFreeOrPremiumServer.text = getString(R.string.premium)
                    tvFreeOrPremiumServer.setBackgroundResource(R.drawable.bg_premium_server)
                    tvFreeOrPremiumServer.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.black),
                    )
                } else {
                    tvFreeOrPremiumServer.text = getString(R.string.free)
                    tvFreeOrPremiumServer.setBackgroundResource(R.drawable.bg_free_server)
                    tvFreeOrPremiumServer.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white),
                    )
                }

                // With no flag URL the previous image stays in sivFlag.
                val flagUrl = activeServer.flagUrl
                if (flagUrl != null) {
                    ImageLoader.load(sivFlag, flagUrl)
                }
            }
        }
    }

    private fun initServers() {
        // The server token is read from raw preferences, falling back to the literal default when
        // the key is absent.
        mainViewModel.getServers(
            sharedPreferences.prefs.getString("server_token", "YOUR_SERVER_TOKEN").toString(),
        )
        // Every servers emission calls initServerUI again, which observes setActiveServer() once
        // more.
        mainViewModel.servers.observe(viewLifecycleOwner) {
            initServerUI()
        }
    }

    /**
     * Two jobs per vpnState emission. On Connected, a rectangle banner is preloaded if enabled.
     * Then the switch, status text and timer are drawn, but only once isAdReady is true.
     */
    private fun setVPNStatusSubscriber() {
        mainViewModel.vpnState.observe(viewLifecycleOwner) { state ->
            if (state == VpnState.Connected) {
                val context = context
                if (context != null) {
                    val manager = adManager
                    val preferences = manager.sharedPreferences
                    // The rectangle banner is off unless "rectangleBannerEnabled" is stored as
                    // true. For AdMob, the lambda passed to the loader requests a Yandex rectangle
                    // banner instead.
                    if (preferences.prefs.getBoolean("rectangleBannerEnabled", false)) {
                        when (preferences.adsProvider) {
                            "admob" -> manager.admobManager.loadRectangleBannerAd {
                                manager.yandexAdManager.loadRectangleBannerAd(context) { }
                            }
                            "yandex" -> manager.yandexAdManager.loadRectangleBannerAd(context) { }
                        }
                    }
                }
            }

            // While the gate is closed, every state is drawn the same way (the else branch below),
            // whatever the real tunnel state.
            val adReady = isAdReady
            if (adReady) {
                Timber.tag("HomeFragment").d("vpnStatusObserver $state $adReady")
                when (state) {
                    VpnState.Connected -> {
                        // In every drawn state the switch itself stays disabled. It is
                        // display-only, and taps are handled by flSwitchVpnContainer, which is
                        // enabled here so the user can disconnect.
                        binding.switchVpn.thumbDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.switch_thumb_green)
                        binding.switchVpn.isEnabled = false
                        binding.flSwitchVpnContainer.isEnabled = true
                        binding.switchVpn.isChecked = true
                        binding.tvTimer.visibility = View.VISIBLE
                        binding.tvStatus.text = getString(R.string.privacy_shield_is_on)
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColorStateList(requireContext(), R.color.secondary_green),
                        )
                        // The countdown shows only for non-premium users whose stored
                        // "ConnectionTimeFree" is below 86402. With the default of 3600 the
                        // condition holds, so a fresh free user sees the timer.
                        if (!sharedPreferences.premiumPurchased &&
                            sharedPreferences.prefs.getLong("ConnectionTimeFree", 3600L) < 86402L
                        ) {
                            // Runs on every Connected emission, including the forced ones from
                            // initAds on each resume; the cancel inside prevents a second live
                            // timer.
                            calculatingConnectionTimer()
                            binding.tvFreeTime.visibility = View.VISIBLE
                            binding.tvTimer.visibility = View.VISIBLE
                        } else {
                            binding.tvFreeTime.visibility = View.GONE
                            binding.tvTimer.visibility = View.GONE
                        }
                    }

                    VpnState.Connecting -> {
                        binding.switchVpn.isChecked = true
                        binding.switchVpn.thumbDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.switch_thumb_orange)
                        binding.switchVpn.isEnabled = false
                        // The container is disabled during Connecting, so taps do nothing until
                        // the state moves on.
                        binding.flSwitchVpnContainer.isEnabled = false
                        binding.tvStatus.text = getString(R.string.activating_privacy_shield)
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColorStateList(requireContext(), R.color.secondary_orange),
                        )
                    }

                    VpnState.Stopped -> {
                        binding.tvStatus.text = getString(R.string.tap_to_protect_your_data)
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColorStateList(requireContext(), R.color.secondary_gray),
                        )
                        binding.switchVpn.visibility = View.VISIBLE
                        binding.switchVpn.isEnabled = false
                        binding.flSwitchVpnContainer.isEnabled = true
                        binding.switchVpn.isChecked = false
                        binding.switchVpn.thumbDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.switch_thumb_white)
                        binding.tvFreeTime.visibility = View.GONE
                        binding.tvTimer.visibility = View.GONE
                        // Cancels the countdown so it cannot fire onFinish and call stopVPN after
                        // the tunnel is already down.
                        cancelAndClearCountdownTimer()
                    }

                    else -> {
                        // Other states are only logged; the views keep whatever look they last
                        // had.
                        Timber.tag("HomeFragment").d("vpnStatus: else $state")
                    }
                }
            } else {
                // The gate is still closed: an orange, disabled switch with "encrypting data"
                // text, so no tap can start or stop the tunnel before ad readiness is known.
                binding.switchVpn.thumbDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.switch_thumb_orange)
                binding.switchVpn.isEnabled = false
                binding.flSwitchVpnContainer.isEnabled = false
                binding.tvStatus.text = getString(R.string.encrypting_data)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColorStateList(requireContext(), R.color.secondary_orange),
                )
            }
        }
    }

    /**
     * Offers a battery-optimization exemption in a bottom sheet with a dismiss button and a
     * settings button.
     */
    private fun showBatteryDialog() {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheet,
        )
        // The dialog layout's root must be a ConstraintLayout, or inflate throws
        // ClassCastException.
        val binding = BatteryDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // Clears the background of the Material bottom-sheet frame, so only the inflated layout's
        // own background is visible.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.background = null
        binding.btnDismissDialog.setOnClickListener { dialog.dismiss() }
        binding.btnBatteryOptimizeSettings.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The request-ignore-optimizations action needs the app's own package as a package:
            // URI to know which app to exempt.
            intent.data = Uri.parse("package:" + requireContext().packageName)
            startActivity(intent)
        }
        dialog.show()
    }

    override fun initListeners() {
        super.initListeners()

        // Shares plain text built from the share_link template, the app name and a package name,
        // through the system chooser.
        binding.btnShare.setOnClickListener {
            val text = getString(R.string.share_link, getString(R.string.app_name), "com.example.vpn")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)))
        }
        // Accepted taps update lastSwitchClick at the end; ignored taps do not. Example: taps at
        // 0, 300 and 700 ms — the one at 300 is dropped (300 is not > 500), the one at 700 passes
        // because the reference is still 0.
        binding.flSwitchVpnContainer.setOnClickListener {
            // Ignore taps that follow the previous one too closely
            if (System.currentTimeMillis() - lastSwitchClick > 500L) {
                val state = mainViewModel.vpnState.value
                // Disconnecting needs confirmation. DisconnectVPNDialog gets the banner filler, an
                // empty action, and an action that stops the tunnel (with an ad) and unchecks the
                // switch.
                if (state == VpnState.Connected) {
                    // Dialogs are shown only while the fragment is attached and the activity is
                    // neither finishing nor destroyed; the same guard recurs before every dialog
                    // below.
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        val context = requireContext()
                        // Shows the rectangle banner of the active ad provider inside the dialog
                        val showRectangleBanner: (FrameLayout) -> Unit = { container ->
                            val manager = adManager
                            val yandex = manager.yandexAdManager
                            val preferences = manager.sharedPreferences
                            if (preferences.prefs.getBoolean("rectangleBannerEnabled", false)) {
                                when (preferences.adsProvider) {
                                    "admob" -> {
                                        val admob = manager.admobManager
                                        // A loaded AdMob rectangle banner is moved into the
                                        // container. It is first detached from any earlier parent,
                                        // because addView throws IllegalStateException for a view
                                        // that already has one.
                                        if (!admob.prefs.premiumPurchased) {
                                            val loaded = admob.rectangleBannerLoaded
                                            if (loaded) {
                                                admob.markRectangleBannerShown()
                                                container.visibility = View.VISIBLE
                                                container.removeAllViews()
                                                (admob.rectangleBanner?.parent as? ViewGroup)
                                                    ?.removeView(admob.rectangleBanner)
                                                container.addView(admob.rectangleBanner)
                                            } else {
                                                Timber.tag(AdmobManager::class.java.simpleName).d("showRectangleBannerAd: rectangleBannerLoaded $loaded")
                                                Timber.tag("AdmobManager").d("showRectangleBannerAd: onFailure")
                                                // When AdMob has no rectangle banner loaded, the
                                                // Yandex one is shown in the same container.
                                                yandex.showRectangleBannerAd(container)
                                            }
                                        }
                                    }
                                    "yandex" -> yandex.showRectangleBannerAd(container)
                                }
                            }
                        }
                        DisconnectVPNDialog(
                            context,
                            showRectangleBanner,
                            { },
                            {
                                stopVPNWithAd()
                                binding.switchVpn.isChecked = false
                            },
                        ).show()
                    }
                } else {
                    // Tapping while Connecting does nothing here; only a Stopped or other idle
                    // state can start a connection.
                    if (mainViewModel.vpnState.value != VpnState.Connecting &&
                        mainViewModel.vpnState.value != VpnState.Connected
                    ) {
                        val activeServer = mainViewModel.activeServer
                        if (activeServer != null) {
                            // A server with no profile cannot be started, so the user is asked
                            // to pick another country.
                            if (activeServer.profileId != null) {
                                // VpnService.prepare returns null when the user has already
                                // granted VPN consent; otherwise it returns the consent intent,
                                // launched instead of connecting.
                                val intent = VpnService.prepare(requireContext())
                                if (intent == null) {
                                    startVPNWithAd()
                                    // The switch is checked at once; the look for Connecting and
                                    // Connected comes later from the vpnState observer.
                                    binding.switchVpn.isChecked = true
                                } else {
                                    requestVpnPermission.launch(intent)
                                }
                            } else {
                                toast(getString(R.string.unable_to_connect_please_select_a_different_country))
                            }
                        }
                    }
                    // Logged on every accepted tap outside Connected, even when nothing was
                    // started.
                    Timber.tag(AnalyticsFirebase::class.java.simpleName).d("logVPNFirstConnect: vpn_connect_click")
                }
                lastSwitchClick = System.currentTimeMillis()
            }
        }
        binding.cvServer.setOnClickListener {
            navigateSafe(HomeFragmentDirections.actionHomeFragmentToServerListFragment())
        }
        binding.ibtnMenu.setOnClickListener {
            navigateSafe(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
        }
        binding.tvPremium.setOnClickListener {
            // Opens the paywall with "home" as its source argument.
            navigateSafe(HomeFragmentDirections.actionHomeFragmentToPaywallFragment("home"))
        }
        binding.tvFreeTime.setOnClickListener {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                TimeLimitAlertDialog(requireContext(), sharedPreferences).show()
            }
        }

        // The bundle values are only null-checked: any non-null string from the paywall or server
        // list stops the current tunnel without an ad.
        setFragmentResultListener("paywallServerRequest") { _, bundle ->
            if (bundle.getString("paywallServerBundle") != null) {
                stopVPN()
            }
        }
        setFragmentResultListener("serverListRequest") { _, bundle ->
            if (bundle.getString("serverListBundle") != null) {
                stopVPN()
            }
        }
    }

    /**
     * Does nothing without an active server. Otherwise it logs the connect event, starts the
     * tunnel and sets the state string "Connecting".
     */
    private fun startVPN() {
        mainViewModel.activeServer?.let {
            analyticsFirebase.logVPNConnect(it.id)
            shadowSocksManager.start(it)
            mainViewModel.updateVPNState("Connecting")
        }
    }

    /**
     * For non-premium users the tunnel starts only when the interstitial flow invokes its
     * callback.
     */
    private fun startVPNWithAd() {
        if (sharedPreferences.premiumPurchased) {
            startVPN()
        } else {
            adManager.showInterstitialAd(requireActivity()) {
                startVPN()
            }
        }
    }

    /**
     * Stops the tunnel and the countdown. Unless "ReviewDialogShown" is already set, a review
     * dialog is scheduled 500 ms later.
     */
    private fun stopVPN() {
        shadowSocksManager.stop()
        cancelAndClearCountdownTimer()

        if (!sharedPreferences.prefs.getBoolean("ReviewDialogShown", false)) {
            CommonExtKt.runAfter(500L) {
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    ReviewDialog(requireContext(), this::onReviewCallback).show()
                }
                // The flag is written even when the guard above skipped the dialog, so the review
                // prompt is offered at most once, whether or not the user saw it.
                PreferenceHelper.put(sharedPreferences.prefs, "ReviewDialogShown", true)
            }
        }
    }

    /**
     * Mirrors startVPNWithAd: premium users stop at once, others after the interstitial callback.
     */
    private fun stopVPNWithAd() {
        if (sharedPreferences.premiumPurchased) {
            stopVPN()
        } else {
            adManager.showInterstitialAd(requireActivity()) {
                stopVPN()
            }
        }
    }

    /**
     * Only logs the connect event for the active server; it does not start or stop a tunnel.
     */
    private fun reconnectVPN() {
        Timber.tag(AnalyticsFirebase::class.java.simpleName).d("logVPNFirstConnect: vpn_connect_click")
        mainViewModel.activeServer?.let { analyticsFirebase.logVPNConnect(it.id) }
    }

    /**
     * Runs the Play in-app review: requestReviewFlow, then launchReviewFlow with the returned
     * info. isAdded is checked again in each async callback, because the fragment may have
     * detached meanwhile.
     */
    private fun onPositiveReviewCallback() {
        if (isAdded) {
            val reviewManager =
                context?.applicationContext?.let { ReviewManagerFactory.create(it.applicationContext ?: it) }
            if (reviewManager != null) {
                reviewManager.requestReviewFlow()?.addOnCompleteListener { task ->
                    if (!isAdded) return@addOnCompleteListener
                    if (!task.isSuccessful) {
                        val exception = task.exception
                        if (exception is ReviewException) {
                            // ReviewException carries a Play error code; any other failure is
                            // logged as a whole.
                            Timber.tag("HomeFragment").e("Review request failed with error code: ${exception.errorCode}")
                        } else {
                            Timber.tag("HomeFragment").e("Review request failed with exception: $exception")
                        }
                        return@addOnCompleteListener
                    }
                    val reviewInfo = task.result
                    val activity = activity
                    if (activity != null) {
                        reviewManager.launchReviewFlow(activity, reviewInfo)
                            .addOnCompleteListener { flowTask ->
                                if (isAdded && flowTask.isSuccessful) {
                                    // "ReviewSuccess" is stored only when the launch task
                                    // completes successfully while still attached.
                                    PreferenceHelper.put(sharedPreferences.prefs, "ReviewSuccess", true)
                                    toast(getString(R.string.thank_you_for_feedback))
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Opens the support URL with the app name, a version label, device info and the user's text as
     * a URL-encoded text query parameter. If no activity resolves the VIEW intent, nothing
     * happens.
     */
    private fun onNegativeReviewCallback(text: String) {
        val packageManager = requireContext().packageManager
        val body =
            "${getString(R.string.app_name)} Android \nVersion 3.4.5(187)" +
                " | ${AppInfo.deviceInfo()} " +
                "\n\n$text"
        val supportUri = "${getString(R.string.url_support)}?text=${Uri.encode(body)}".toUri()
        val supportIntent = Intent(Intent.ACTION_VIEW, supportUri)

        if (supportIntent.resolveActivity(packageManager) != null) {
            startActivity(supportIntent)
        }
    }

    /**
     * Positive answers go to the Play review flow; negative ones open a text dialog whose
     * submitted text goes to onNegativeReviewCallback.
     */
    private fun onReviewCallback(isPositive: Boolean) {
        if (isPositive) {
            onPositiveReviewCallback()
        } else {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                val negativeReviewDialog = NegativeReviewDialog(
                    requireContext(),
                    this::onNegativeReviewCallback,
                )
                negativeReviewDialog.show()
            } else {
                Timber.tag("Home Fragment").e("Activity is not available")
            }
        }
    }

    /**
     * The isRunning observer is attached only if vpnState has no value yet. It then maps
     * true/false to "Connected"/"Stopped", which seeds the state once per view model lifetime.
     */
    override fun initSubscribers() {
        super.initSubscribers()

        setVPNStatusSubscriber()

        if (mainViewModel.vpnState.value == null) {
            mainViewModel.isRunning.observe(viewLifecycleOwner) { running ->
                if (running) {
                    mainViewModel.updateVPNState("Connected")
                } else {
                    mainViewModel.updateVPNState("Stopped")
                }
                Timber.tag("HomeFragment").d("isRunning $running")
            }
        }

        // The alert dialog shows once per MainViewModel lifetime. The flag is posted even when the
        // guard prevents showing it. The message must be non-null, since !! throws on null.
        mainViewModel.alertMessage.observe(viewLifecycleOwner) { message ->
            if (mainViewModel.alertMessageDialogShown.value == null) {
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    AlertMessageDialog(
                        message!!,
                        requireActivity() as MainActivity,
                        sharedPreferences.appLanguage,
                    ).show()
                }
                mainViewModel.alertMessageDialogShown.postValue(true)
            }
        }

        // The update dialog shows only for a release whose versionCode is greater than 187, and
        // only while lastReleaseDialogShown is still unset; the flag is posted either way.
        mainViewModel.lastRelease.observe(viewLifecycleOwner) { release ->
            if (release.versionCode > 187) {
                if (mainViewModel.lastReleaseDialogShown.value == null && isAdded &&
                    !requireActivity().isFinishing && !requireActivity().isDestroyed
                ) {
                    AppUpdateDialog(requireContext(), release, sharedPreferences.appLanguage).show()
                }
                mainViewModel.lastReleaseDialogShown.postValue(true)
            }
        }
    }

    override fun initView() {
        super.initView()

        // The battery prompt is checked only while "FirstLaunch" is unset or true; the flag is
        // then written false unconditionally, so later views skip it.
        if (sharedPreferences.prefs.getBoolean("FirstLaunch", true)) {
            initBatteryOptimization()
        }
        PreferenceHelper.put(sharedPreferences.prefs, "FirstLaunch", false)

        // The premium entry point is hidden once premium is purchased.
        binding.tvPremium.visibility = if (!sharedPreferences.premiumPurchased) View.VISIBLE else View.GONE

        // Fills the bottom banner for the current provider. For AdMob, each call replaces the
        // manager's AdView with a new one.
        context?.let { context ->
            val manager = adManager
            val container = binding.adBannerContainer
            when (manager.sharedPreferences.adsProvider) {
                "admob" -> {
                    val admob = manager.admobManager
                    // If the AdMob banner fails, the Yandex banner is loaded into the same
                    // container.
                    val onFailure: (String) -> Unit = {
                        manager.yandexAdManager.loadAndShowBannerAd(context, container) { }
                    }
                    if (!admob.prefs.premiumPurchased) {
                        val oldBanner = admob.bannerView
                        if (oldBanner != null) {
                            // The old AdView is destroyed and detached before a new one replaces
                            // it in the manager, so two AdViews never compete for the container.
                            oldBanner.destroy()
                            (oldBanner.parent as? ViewGroup)?.removeView(oldBanner)
                        }
                        admob.bannerView = null
                        val view = AdView(admob.context)
                        view.setAdSize(AdSize.FULL_BANNER)
                        view.adUnitId = view.context.getString(R.string.admob_banner)
                        admob.bannerView = view
                        // The listener gets the container and the view, so it decides when the
                        // banner is placed and when onFailure runs.
                        view.adListener = AdmobBannerAdListener(onFailure, container, view)
                        view.loadAd(AdRequest.Builder().build())
                    }
                }
                "yandex" -> manager.yandexAdManager.loadAndShowBannerAd(context, container) { }
            }
        }
    }

    /**
     * Servers are refetched and ad readiness rechecked on every resume, not only on the first.
     */
    override fun onResume() {
        super.onResume()
        initServers()
        initAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending onFinish from writing to the views or stopping the
        // tunnel after the fragment is gone.
        cancelAndClearCountdownTimer()
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are not applied at inflate
     * time. Each required child is checked before the binding is built.
     */
    override fun inflateViewBinding(): FragmentHomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.adBannerContainer
        val adBannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adBannerContainer)
        if (adBannerContainer != null) {
            missingId = R.id.btnShare
            val btnShare = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnShare)
            if (btnShare != null) {
                missingId = R.id.cvServer
                val cvServer = ViewBindings.findChildViewById<CardView>(view, R.id.cvServer)
                if (cvServer != null) {
                    missingId = R.id.flSwitchVpnContainer
                    val flSwitchVpnContainer =
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.flSwitchVpnContainer)
                    if (flSwitchVpnContainer != null) {
                        missingId = R.id.ibtnMenu
                        val ibtnMenu = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ibtnMenu)
                        if (ibtnMenu != null) {
                            missingId = R.id.ivArrowRight
                            // ivArrowRight and tvServerPremiumOrFree are required to exist but are
                            // not passed into the binding.
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivArrowRight) != null) {
                                missingId = R.id.sivFlag
                                val sivFlag = ViewBindings.findChildViewById<ImageView>(view, R.id.sivFlag)
                                if (sivFlag != null) {
                                    missingId = R.id.switchVpn
                                    val switchVpn =
                                        ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchVpn)
                                    if (switchVpn != null) {
                                        missingId = R.id.tvCountryName
                                        val tvCountryName =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvCountryName)
                                        if (tvCountryName != null) {
                                            missingId = R.id.tvFreeOrPremiumServer
                                            val tvFreeOrPremiumServer = ViewBindings.findChildViewById<TextView>(
                                                view,
                                                R.id.tvFreeOrPremiumServer,
                                            )
                                            if (tvFreeOrPremiumServer != null) {
                                                missingId = R.id.tvFreeTime
                                                val tvFreeTime =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvFreeTime)
                                                if (tvFreeTime != null) {
                                                    missingId = R.id.tvPremium
                                                    val tvPremium =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvPremium)
                                                    if (tvPremium != null) {
                                                        missingId = R.id.tvServerPremiumOrFree
                                                        if (ViewBindings.findChildViewById<TextView>(
                                                                view,
                                                                R.id.tvServerPremiumOrFree,
                                                            ) != null
                                                        ) {
                                                            missingId = R.id.tvStatus
                                                            val tvStatus = ViewBindings.findChildViewById<TextView>(
                                                                view,
                                                                R.id.tvStatus,
                                                            )
                                                            if (tvStatus != null) {
                                                                missingId = R.id.tvTimer
                                                                val tvTimer = ViewBindings.findChildViewById<TextView>(
                                                                    view,
                                                                    R.id.tvTimer,
                                                                )
                                                                if (tvTimer != null) {
                                                                    // The root view is cast to ConstraintLayout; a
                                                                    // different root type throws ClassCastException
                                                                    // here.
                                                                    return FragmentHomeBinding(
                                                                        view as ConstraintLayout,
                                                                        adBannerContainer,
                                                                        btnShare,
                                                                        cvServer,
                                                                        flSwitchVpnContainer,
                                                                        ibtnMenu,
                                                                        sivFlag,
                                                                        switchVpn,
                                                                        tvCountryName,
                                                                        tvFreeOrPremiumServer,
                                                                        tvFreeTime,
                                                                        tvPremium,
                                                                        tvStatus,
                                                                        tvTimer,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvStatus is absent, missingId holds R.id.tvStatus when the chain ends, and
        // its full resource name is put in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
