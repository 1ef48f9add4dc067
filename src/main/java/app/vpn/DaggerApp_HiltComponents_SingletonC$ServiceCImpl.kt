package app.vpn

/**
 * Holds only the singleton component and declares no bindings of its own.
 */
class `DaggerApp_HiltComponents_SingletonC$ServiceCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : App_HiltComponents.ServiceC()
