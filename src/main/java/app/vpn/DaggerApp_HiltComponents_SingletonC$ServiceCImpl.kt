package app.vpn

import app.vpn.services.MyFirebaseMessagingService

/**
 * Holds only the singleton component and declares no bindings of its own.
 */
class `DaggerApp_HiltComponents_SingletonC$ServiceCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : `App_HiltComponents$ServiceC`() {
  /**
   * The messaging service declares no @Inject fields, so there is nothing to set.
   */
  override fun injectMyFirebaseMessagingService(myFirebaseMessagingService: MyFirebaseMessagingService) {
  }
}
