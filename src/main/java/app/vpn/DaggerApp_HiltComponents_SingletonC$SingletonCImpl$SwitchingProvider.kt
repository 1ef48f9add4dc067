/*
 * Builds app-wide objects on demand by number. SingletonCImpl wraps one instance per singleton id
 * in DoubleCheck, while ViewModelCImpl uses the view model ids unwrapped. Dependencies are fetched
 * through the singleton component's cached providers, so building one object can build others
 * first. Asking for AdManager, for instance, builds the preferences, analytics and three ad
 * managers if they do not exist yet. The id table here must agree with the ids the two components
 * pass in, or get throws AssertionError.
 */
package app.vpn

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import app.vpn.data.firebase.RealmDatabase
import app.vpn.data.local.LocalRepositoryImpl
import app.vpn.data.remote.SlackApiService
import app.vpn.di.AppModule_ProvideAdManagerFactory
import app.vpn.di.AppModule_ProvideAnalyticsFirebaseFactory
import app.vpn.di.AppModule_ProvideApiServiceFactory
import app.vpn.di.AppModule_ProvideMainOkHttpClientFactory
import app.vpn.di.AppModule_ProvideMainViewModelFactory
import app.vpn.di.AppModule_ProvideRemoteConfigFirebaseFactory
import app.vpn.di.AppModule_ProvideRetrofitFactory
import app.vpn.di.AppModule_ProvideSubscriptionManagerFactory
import app.vpn.domain.repository.SlackRepository
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.ShadowSocksManager
import app.vpn.services.ads.AdmobManager
import app.vpn.services.ads.InmobiManager
import app.vpn.services.ads.YandexAdManager
import app.vpn.ui.home.HomeViewModel
import app.vpn.ui.manageapps.ManageAppsViewModel
import app.vpn.ui.report.ReportViewModel
import app.vpn.ui.splash.SplashViewModel

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val id: Int,
  @JvmField val factoryId: Int,
): Provider<Any> {
  /**
   * Each call builds a new object. Caching, where it is wanted, comes from the caller's
   * DoubleCheck.
   */
  override fun get(): Any {
    // factoryId 0 builds the singleton bindings, any other value builds the view models
    return when (factoryId) {
      0 -> when (id) {
        0 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          // Every context-taking branch checks the context first, so a null context fails here
          // with Dagger's provides-null error instead of inside a constructor.
          Preconditions.checkNotNullFromProvides(applicationContext)
          // Every reader of these settings goes through the "VPN" file, so a new name would start
          // from empty preferences.
          val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences("VPN", Context.MODE_PRIVATE)
          // The name is fully qualified because the Android SharedPreferences import shadows the
          // app's wrapper of the same name. The result is that wrapper around the "VPN" file.
          app.vpn.data.local.SharedPreferences(sharedPreferences)
        }
        // AdManager draws on five other singletons, and each get returns the cached instance.
        // Fragments given the Admob or Yandex manager therefore hold the very objects AdManager
        // combines.
        1 -> AppModule_ProvideAdManagerFactory.provideAdManager(singletonCImpl.appModule,
            singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences,
            singletonCImpl.provideAdmobManagerProvider.get() as AdmobManager,
            singletonCImpl.provideYandexAdManagerProvider.get() as YandexAdManager,
            singletonCImpl.provideInmobiManagerProvider.get() as InmobiManager,
            singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase)
        2 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          // The Admob, Yandex (id 4) and Inmobi (id 5) managers are built alike from context,
          // preferences and analytics. Preferences are fetched first, and analytics would build
          // them anyway.
          val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences
          val firebase = singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase
          AdmobManager(applicationContext, preferences, firebase)
        }
        3 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          // Analytics takes only context and preferences, so building it never reaches back into
          // the ad managers that depend on it.
          AppModule_ProvideAnalyticsFirebaseFactory.provideAnalyticsFirebase(singletonCImpl.appModule,
              applicationContext,
              singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences)
        }
        4 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences
          val firebase = singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase
          YandexAdManager(applicationContext, preferences, firebase)
        }
        5 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences
          val firebase = singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase
          InmobiManager(applicationContext, preferences, firebase)
        }
        6 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          // The subscription manager receives the one application scope cached under id 7, not a
          // scope created per call.
          AppModule_ProvideSubscriptionManagerFactory.provideSubscriptionManager(singletonCImpl.appModule,
              applicationContext,
              singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope,
              singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences,
              singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase)
        }
        7 -> {
          // SupervisorJob keeps one failing child from cancelling the scope or its siblings. With
          // Dispatchers.Main, work launched in this scope runs on the main thread unless it
          // switches dispatchers.
          val job = SupervisorJob()
          CoroutineScope(Dispatchers.Main + job)
        }
        8 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          LocalRepositoryImpl(applicationContext)
        }
        // Needs no context, because it returns Firebase's default messaging instance.
        9 -> FirebaseMessaging.getInstance()
        10 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences
          ShadowSocksManager(applicationContext, preferences)
        }
        // MainViewModel is built here as a singleton. Its SlackRepository is created inline around
        // the API service and has no provider of its own, and since id 11 is cached this branch
        // runs once.
        11 -> {
          val database = singletonCImpl.generateRealmDatabaseProvider.get() as RealmDatabase
          val config = singletonCImpl.provideRemoteConfigFirebaseProvider.get() as FirebaseRemoteConfig
          val manager = singletonCImpl.provideShadowSocksManagerProvider.get() as ShadowSocksManager
          val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as app.vpn.data.local.SharedPreferences
          // The API service pulls Retrofit (id 15), which pulls the OkHttp client (id 16), so the
          // first MainViewModel build creates the whole network chain.
          val service = singletonCImpl.provideApiServiceProvider.get() as SlackApiService
          AppModule_ProvideMainViewModelFactory.provideMainViewModel(singletonCImpl.appModule, database,
              config, manager, preferences, SlackRepository(service))
        }
        12 -> {
          val applicationContext = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(applicationContext)
          RealmDatabase(applicationContext)
        }
        // Remote config takes nothing but the module, so it has no dependencies to build first.
        13 -> AppModule_ProvideRemoteConfigFirebaseFactory.provideRemoteConfigFirebase(singletonCImpl.appModule)
        14 -> AppModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.appModule,
            singletonCImpl.provideRetrofitProvider.get() as Retrofit)
        15 -> AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.appModule,
            singletonCImpl.provideMainOkHttpClientProvider.get() as OkHttpClient)
        16 -> AppModule_ProvideMainOkHttpClientFactory.provideMainOkHttpClient(singletonCImpl.appModule)
        else -> throw AssertionError(id)
      }
      else -> when (id) {
        // View model branches return a new instance on each call. ViewModelCImpl does not cache
        // them, which leaves retention to the view model store.
        0 -> HomeViewModel()
        1 -> {
          // Contexts.getApplication finds the Application behind the stored context.
          // ManageAppsViewModel is the only one of the four view models here that takes a
          // constructor argument.
          val application: Application = Contexts.getApplication(singletonCImpl.applicationContextModule.applicationContext)
          Preconditions.checkNotNullFromProvides(application)
          ManageAppsViewModel(application)
        }
        2 -> ReportViewModel()
        3 -> SplashViewModel()
        else -> throw AssertionError(id)
      }
    }
  }
}
