/*
 * Supplies the view model map that Hilt's factory consults. Four view models come from
 * SwitchingProvider instances with factoryId 1, and MainViewModel comes from the singleton's
 * cached provider. A component of this type is made through the builder that ActivityCImpl hands
 * to the factory.
 */
package app.vpn

import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : `App_HiltComponents$ViewModelC`() {
  /**
   * Not wrapped in DoubleCheck, so each get builds a fresh HomeViewModel. Id 0 with factoryId 1
   * selects the view model branch, not the preferences.
   */
  @JvmField val homeViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 0, 1)

  /**
   * Id 1 in the view model branch is the one that looks up the Application for
   * ManageAppsViewModel.
   */
  @JvmField val manageAppsViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 1, 1)

  @JvmField val reportViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 2, 1)

  @JvmField val splashViewModelProvider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 3, 1)

  /**
   * Keys are the class names ActivityCImpl lists. MainViewModel is the singleton AppModule
   * provides, so every activity and fragment asking for it gets the same instance.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(mapOf(
      "app.vpn.ui.home.HomeViewModel" to homeViewModelProvider,
      "app.vpn.ui.MainViewModel" to singletonCImpl.provideMainViewModelProvider,
      "app.vpn.ui.manageapps.ManageAppsViewModel" to manageAppsViewModelProvider,
      "app.vpn.ui.report.ReportViewModel" to reportViewModelProvider,
      "app.vpn.ui.splash.SplashViewModel" to splashViewModelProvider,
  ) as Map<String, Provider<ViewModel>>)

  /**
   * No view model here takes assisted arguments.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
