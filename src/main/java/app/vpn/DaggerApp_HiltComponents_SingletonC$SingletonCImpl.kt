/*
 * Holds the app-wide injection graph: one DoubleCheck-cached provider per singleton, each backed
 * by a SwitchingProvider id, plus builders for retained and service components that receive this
 * object. Nothing is built until a provider's get runs, and from then on that provider returns the
 * same instance. The extension property above reads the application context out of Hilt's module
 * for the switch to use.
 */
package app.vpn

import android.content.Context
import app.vpn.di.AppModule
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The application context the module holds (its own getter is package-private to Hilt).
 */
internal val ApplicationContextModule.applicationContext: Context
  get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(
  @JvmField val appModule: AppModule,
  @JvmField val applicationContextModule: ApplicationContextModule,
) : `App_HiltComponents$SingletonC`() {
  // Self reference, passed to the child builders so they share this graph.
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` = this

  // Ids do not follow field order. Each SwitchingProvider's id picks its branch, so preferences is
  // id 0 and analytics is id 3.
  @JvmField val generateSharedPreferencesProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 0, 0))

  @JvmField val provideAnalyticsFirebaseProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 3, 0))

  @JvmField val provideAdmobManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 2, 0))

  @JvmField val provideYandexAdManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 4, 0))

  @JvmField val provideInmobiManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 5, 0))

  // Declared after the three ad managers and analytics that it combines.
  @JvmField val provideAdManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 1, 0))

  // The one application scope, declared ahead of the subscription manager that receives it.
  @JvmField val provideApplicationScopeProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 7, 0))

  @JvmField val provideSubscriptionManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 6, 0))

  @JvmField val provideLocalRepositoryImplProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 8, 0))

  @JvmField val provideFirebaseMessagingProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 9, 0))

  @JvmField val provideShadowSocksManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 10, 0))

  @JvmField val generateRealmDatabaseProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 12, 0))

  @JvmField val provideRemoteConfigFirebaseProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 13, 0))

  // The network chain sits in dependency order, OkHttp (16), then Retrofit (15), then the API
  // service (14), above MainViewModel (11). Providers read sibling fields only inside get, so a
  // get made before every field was set would find the later ones null.
  @JvmField val provideMainOkHttpClientProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 16, 0))

  @JvmField val provideRetrofitProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 15, 0))

  @JvmField val provideApiServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 14, 0))

  // MainViewModel is cached here, not in the view model component, so ViewModelCImpl maps its key
  // to this one shared instance.
  @JvmField val provideMainViewModelProvider: Provider<Any> = DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 11, 0))

  /**
   * App declares no @Inject fields, so there is nothing to set.
   */
  override fun injectApp(app: App) {
  }

  /**
   * No module contributes the flag, so Hilt's fragments keep their default getContext behaviour.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  // Returns a fresh builder on each call, while Hilt decides when a retained component is actually
  // created.
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  // Service components are built straight from this singleton, with no retained or activity
  // parent.
  override fun serviceComponentBuilder(): ServiceComponentBuilder =
      `DaggerApp_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)
}
