package app.vpn

import com.android.billingclient.api.zzbk
import com.google.common.collect.RegularImmutableMap
import dagger.internal.LazyClassKeyMap
import io.grpc.Attributes

class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : App_HiltComponents.ActivityC() {
  /**
   * Refers to this same instance, not a separate component.
   */
  @JvmField val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * A new builder is made on each call. The map's keys are plain class-name strings, each mapped
   * to true, so a renamed view model class has to be renamed here as well.
   */
  fun getHiltInternalFactoryFactory(): Attributes.Builder =
      Attributes.Builder(14, LazyClassKeyMap(RegularImmutableMap.of("app.vpn.ui.home.HomeViewModel", true, "app.vpn.ui.MainViewModel", true, "app.vpn.ui.manageapps.ManageAppsViewModel", true, "app.vpn.ui.report.ReportViewModel", true, "app.vpn.ui.splash.SplashViewModel", true)), zzbk(9, singletonCImpl, activityRetainedCImpl))
}
