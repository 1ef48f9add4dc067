/*
 * Supplies the first onboarding page as a static view with no behaviour of its own.
 */
package app.vpn.ui.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.vpn.databinding.ItemOnboardingFirstPageBinding

/** The first onboarding page (layout item_onboarding_first_page, classId 0). */
class BoardingFirstPage : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment container adds the returned view itself.
        return ItemOnboardingFirstPageBinding.inflate(inflater, container, false).root
    }
}
