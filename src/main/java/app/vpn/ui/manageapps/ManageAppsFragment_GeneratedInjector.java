package app.vpn.ui.manageapps;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_ManageAppsFragment calls it once to set the
 * @Inject fields.
 */
public interface ManageAppsFragment_GeneratedInjector {
  void injectManageAppsFragment(ManageAppsFragment manageAppsFragment);
}
