/*
 * Builds navigation directions out of the settings screen for a NavController to follow. Two data
 * classes carry a destination string, which they put into their argument Bundle under the key
 * "destination". The companion's factory methods return those classes, or an argument-free
 * ActionOnlyNavDirections for the manage-apps action, typed as NavDirections.
 */
package app.vpn.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.deveem.vpn.R

/**
 * The private constructor means callers never instantiate this holder and use only the companion's
 * factory methods.
 */
class SettingsFragmentDirections private constructor() {
  data class ActionSettingsFragmentToNotificationsFragment(
    val destination: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_notificationsFragment

    /**
     * A new Bundle is built on every read, so callers never share or mutate one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        return result
      }
  }

  data class ActionSettingsFragmentToFaqTermsPrivacyFragment(
    val destination: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_faqTermsPrivacyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        return result
      }
  }

  companion object {
    public fun actionSettingsFragmentToNotificationsFragment(destination: String): NavDirections =
        ActionSettingsFragmentToNotificationsFragment(destination)

    public fun actionSettingsFragmentToFaqTermsPrivacyFragment(destination: String): NavDirections
        = ActionSettingsFragmentToFaqTermsPrivacyFragment(destination)

    public fun actionSettingsFragmentToFragmentManageApps(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_fragment_manage_apps)
  }
}
