/*
 * Builds the navigation actions that leave the home screen for the server list, settings, report
 * and paywall screens. Only the paywall action takes arguments: optional source and serverKey
 * strings that default to null. They are written into a new Bundle each time arguments is read,
 * and the action id is fixed per instance.
 */
package app.vpn.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.deveem.vpn.R

public class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToServerListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_serverListFragment)

    public fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    public fun actionHomeFragmentToPaywallFragment(source: String? = null,
        serverKey: String? = null): NavDirections = ActionHomeFragmentToPaywallFragment(source, serverKey)

    public fun actionHomeFragmentToFragmentReport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_fragment_report)
  }

  public data class ActionHomeFragmentToPaywallFragment(
    public val source: String? = null,
    public val serverKey: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_paywallFragment

    /**
     * Both keys are put even when their values are null, so a reader finds each key present,
     * possibly mapped to null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("serverKey", this.serverKey)
        return result
      }
  }
}
