package app.vpn.ui.splash

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.vpn.core.extentions.CommonExtKt
import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R
import javax.inject.Inject

/**
 * The start destination: shows the app version, then after [SPLASH_DELAY_MS] moves on to the
 * onboarding on a first launch ("FirstLaunch", which Home clears) or to home otherwise. Both
 * actions pop the splash off the back stack.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding, SplashViewModel>() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override val viewModel: SplashViewModel by viewModels()

    override fun inflateViewBinding(): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvVersion.text = getString(R.string.splash_version, getString(R.string.app_version_info))

        CommonExtKt.runAfter(SPLASH_DELAY_MS) { openNextScreen() }
    }

    private fun openNextScreen() {
        // The delay cannot be cancelled, so a splash that has already gone does nothing.
        if (!isAdded || view == null) return

        val action = if (sharedPreferences.prefs.getBoolean("FirstLaunch", true)) {
            R.id.action_splashFragment_to_boardingFragment
        } else {
            R.id.action_splashFragment_to_homeFragment
        }
        navigateSafe(ActionOnlyNavDirections(action))
    }

    companion object {
        const val SPLASH_DELAY_MS = 1500L
    }
}
