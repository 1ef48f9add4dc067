/*
 * Supplies the second onboarding page as a static view with no behaviour of its own.
 */
package app.vpn.ui.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.vpn.databinding.ItemOnboardingFirstPageBinding
import io.deveem.vpn.R

/**
 * The second onboarding page: layout item_onboarding_second_page, held by the shared page binding
 * with classId 1.
 */
class BoardingSecondPage : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment container adds the returned view.
        val root = inflater.inflate(R.layout.item_onboarding_second_page, container, false)
        // The cast requires the layout's root to be a ConstraintLayout and throws
        // ClassCastException otherwise; the binding is built only to return that root.
        return ItemOnboardingFirstPageBinding(root as ConstraintLayout, 1).root
    }
}
