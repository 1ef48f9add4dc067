/*
 * Builds the activity-level injection component from the singleton and retained components it is
 * given. It supplies the view model factory that activities use and hands out fragment component
 * builders. Fragment components reuse that same factory rather than building their own.
 */
package app.vpn

import app.vpn.ui.MainActivity
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap

class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : `App_HiltComponents$ActivityC`() {
  /**
   * Self reference, handed to each fragment builder so fragments can reach this activity's
   * factory.
   */
  @JvmField val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl` = this

  /** MainActivity has no @Inject fields: it reads the stored language before injection runs. */
  override fun injectMainActivity(mainActivity: MainActivity) {
  }

  /**
   * The Boolean map marks the five class names that Hilt's factory builds itself, and each one
   * must also be a key in ViewModelCImpl's map. The builder makes a view model component from the
   * same singleton and retained parents.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(mapOf("app.vpn.ui.home.HomeViewModel" to true, "app.vpn.ui.MainViewModel" to true, "app.vpn.ui.manageapps.ManageAppsViewModel" to true, "app.vpn.ui.report.ReportViewModel" to true, "app.vpn.ui.splash.SplashViewModel" to true)), `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

  override fun fragmentComponentBuilder(): FragmentComponentBuilder =
      `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityCImpl)
}
