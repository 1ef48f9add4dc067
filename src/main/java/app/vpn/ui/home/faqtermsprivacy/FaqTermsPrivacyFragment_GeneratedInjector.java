package app.vpn.ui.home.faqtermsprivacy;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_FaqTermsPrivacyFragment calls it once to set
 * the @Inject fields.
 */
public interface FaqTermsPrivacyFragment_GeneratedInjector {
  void injectFaqTermsPrivacyFragment(FaqTermsPrivacyFragment faqTermsPrivacyFragment);
}
