/*
 * Holds the component that outlives activity recreation: the singleton component, one cached
 * retained lifecycle, and a builder for activity components that share both.
 */
package app.vpn

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : `App_HiltComponents$ActivityRetainedC`() {
  @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl` =
      this

  /**
   * DoubleCheck caches the first lifecycle, so every getActivityRetainedLifecycle call on this
   * component returns that one object.
   */
  @JvmField val provideActivityRetainedLifecycleProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())

  /**
   * Hilt's retained-component view model calls dispatchOnCleared on this when the activity
   * finishes for good.
   */
  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

  /**
   * Each activity component gets this retained component as its parent, so an activity recreated
   * under it sees the same lifecycle.
   */
  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerApp_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)
}
