/*
 * Returns a new retained lifecycle on each get, and the caller's DoubleCheck keeps one.
 */
package app.vpn

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` : Provider<Any> {
  override fun get(): Any = RetainedLifecycleImpl()
}
