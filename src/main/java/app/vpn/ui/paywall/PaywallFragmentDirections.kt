/*
 * Supplies the single argument-free navigation action from the paywall to the home screen. The
 * private constructor leaves only the companion function usable.
 */
package app.vpn.ui.paywall

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.deveem.vpn.R

class PaywallFragmentDirections private constructor() {
    companion object {
        fun actionPaywallFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paywallFragment_to_homeFragment)
    }
}
