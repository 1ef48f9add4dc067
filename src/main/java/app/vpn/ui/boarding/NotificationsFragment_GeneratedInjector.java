package app.vpn.ui.boarding;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_NotificationsFragment calls it once to set the
 * @Inject fields.
 */
public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
