package app.vpn.ui.settings;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_SettingsFragment calls it once to set the
 * @Inject fields.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
