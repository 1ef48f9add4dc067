package app.vpn.ui.splash;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_SplashFragment calls it once to set the @Inject
 * fields.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
