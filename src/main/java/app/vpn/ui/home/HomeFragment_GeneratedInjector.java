package app.vpn.ui.home;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_HomeFragment calls it once to set the @Inject
 * fields.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
