package app.vpn.ui.boarding

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import app.vpn.databinding.FragmentBoardingBinding
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R

/**
 * First-run onboarding: OnBoardingAdapter's pages with the dots indicator. Next moves one page on;
 * on the last page it opens the notifications screen, which then goes on to the paywall.
 */
@AndroidEntryPoint
class BoardingFragment : Hilt_BoardingFragment<FragmentBoardingBinding, BoardingViewModel>() {

    override val viewModel: BoardingViewModel by viewModels()

    override fun inflateViewBinding(): FragmentBoardingBinding {
        return FragmentBoardingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The pages are child fragments, so they live as long as this fragment's view.
        binding.vpOnBoarding.adapter = OnBoardingAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.dotsPager.attachTo(binding.vpOnBoarding)
    }

    override fun initListeners() {
        binding.btnNext.setOnClickListener {
            val pager = binding.vpOnBoarding
            val lastPage = (pager.adapter?.itemCount ?: 1) - 1
            if (pager.currentItem < lastPage) {
                pager.currentItem = pager.currentItem + 1
            } else {
                navigateSafe(toNotifications)
            }
        }
    }

    /** The notifications screen of the first run, which goes on to the paywall. */
    private val toNotifications = object : NavDirections {
        override val actionId: Int = R.id.action_boardingFragment_to_notificationsFragment
        override val arguments: Bundle
            get() = NotificationsFragmentArgs("paywall").toBundle()
    }
}
