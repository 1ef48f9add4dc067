/*
 * Builds the navigation actions that leave the notifications screen. The home and settings actions
 * carry no arguments, while the paywall action packs optional source and serverKey strings into
 * its argument Bundle. The private constructor leaves the companion factories as the only entry
 * point.
 */
package app.vpn.ui.boarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.deveem.vpn.R

public class NotificationsFragmentDirections private constructor() {
  public data class ActionNotificationsFragmentToPaywallFragment(
    public val source: String? = null,
    public val serverKey: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notificationsFragment_to_paywallFragment

    /**
     * Builds a fresh Bundle on every read, and a null value is still stored under its key, so both
     * keys are always present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("serverKey", this.serverKey)
        return result
      }
  }

  public companion object {
    public fun actionNotificationsFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_homeFragment)

    public fun actionNotificationsFragmentToPaywallFragment(source: String? = null,
        serverKey: String? = null): NavDirections = ActionNotificationsFragmentToPaywallFragment(source, serverKey)

    public fun actionNotificationsFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_settingFragment)
  }
}
