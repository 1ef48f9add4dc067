package app.vpn

import dagger.internal.DoubleCheck
import dagger.internal.Provider

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : App_HiltComponents.ActivityRetainedC() {
  @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl` =
      this

  /**
   * DoubleCheck keeps the first result, so each ActivityRetainedCImpl hands out one
   * RetainedLifecycleImpl for its whole life.
   */
  @JvmField val provideActivityRetainedLifecycleProvider: Provider<Any> = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())

}
