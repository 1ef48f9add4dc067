/*
 * Supplies the two onboarding pages to a ViewPager2, creating a new fragment whenever the pager
 * asks for a position.
 */
package app.vpn.ui.boarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle ) : FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun createFragment(position: Int): Fragment {


        // Any position past 1 gets a blank Fragment, although getItemCount limits the pager to
        // positions 0 and 1.
        return when (position) {
            0 -> BoardingFirstPage()
            1 -> BoardingSecondPage()
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
