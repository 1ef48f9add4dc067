package app.vpn

class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : App_HiltComponents.ViewModelC() {
  /**
   * These providers are not wrapped in DoubleCheck, so each get() builds a new view model.
   * factoryId 1 selects the view model table, and the first number is the branch.
   */
  @JvmField val homeViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 0, 1)

  @JvmField val manageAppsViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 1, 1)

  @JvmField val reportViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 2, 1)

  @JvmField val splashViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 3, 1)
}
