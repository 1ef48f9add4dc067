package app.vpn.ui.paywall;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_PaywallFragment calls it once to set the
 * @Inject fields.
 */
public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
