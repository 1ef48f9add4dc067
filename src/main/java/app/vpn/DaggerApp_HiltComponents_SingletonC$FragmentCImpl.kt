package app.vpn

/**
 * Holds only parent references and declares no bindings of its own.
 */
class `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`,
) : App_HiltComponents.FragmentC()
