package app.vpn.ui.home.dialogchangelanguage;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_ChangeLanguageDialogFragment calls it once to
 * set the @Inject fields.
 */
public interface ChangeLanguageDialogFragment_GeneratedInjector {
  void injectChangeLanguageDialogFragment(ChangeLanguageDialogFragment changeLanguageDialogFragment);
}
