package app.vpn.ui;

/**
 * Implemented by App_HiltComponents$ActivityC; Hilt_MainActivity calls it once to set the @Inject
 * fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
