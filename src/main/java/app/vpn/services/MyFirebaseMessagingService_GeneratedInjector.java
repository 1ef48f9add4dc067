package app.vpn.services;

/**
 * Implemented by App_HiltComponents$ServiceC; Hilt_MyFirebaseMessagingService calls it once.
 */
public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
