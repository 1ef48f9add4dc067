/*
 * Adapts AppModule.provideAdManager to Dagger's Provider. get() pulls one instance from each of
 * the five dependency providers, in constructor order. It then hands them with the module to the
 * static provideAdManager, which passes them on to the module unchanged.
 */
package app.vpn.di

import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.ads.AdManager
import app.vpn.services.ads.AdmobManager
import app.vpn.services.ads.InmobiManager
import app.vpn.services.ads.YandexAdManager

import dagger.internal.Provider

/**
 * Builds a new AdManager on every get() from AppModule.provideAdManager; this class holds no cached
 * instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideAdManagerFactory(
    val module: AppModule,
    val sharedPreferencesProvider: javax.inject.Provider<SharedPreferences>,
    val admobManagerProvider: javax.inject.Provider<AdmobManager>,
    val yandexAdManagerProvider: javax.inject.Provider<YandexAdManager>,
    val inmobiManagerProvider: javax.inject.Provider<InmobiManager>,
    val analyticsFirebaseProvider: javax.inject.Provider<AnalyticsFirebase>
) : Provider<AdManager> {

    /**
     * Each call asks every dependency provider again; whether those return shared instances
     * depends on the providers passed in.
     */
    override fun get(): AdManager {
        // All five values are resolved before AdManager is built, so a provider that throws stops
        // get() before any manager exists.
        val sharedPreferences = sharedPreferencesProvider.get()
        val admobManager = admobManagerProvider.get()
        val yandexAdManager = yandexAdManagerProvider.get()
        val inmobiManager = inmobiManagerProvider.get()
        val analyticsFirebase = analyticsFirebaseProvider.get()
        // The module instance given to the constructor is reused on every call.
        return Companion.provideAdManager(
            module, sharedPreferences, admobManager, yandexAdManager, inmobiManager, analyticsFirebase
        )
    }

    companion object {
        @JvmStatic
        fun provideAdManager(
            module: AppModule,
            sharedPreferences: SharedPreferences,
            admobManager: AdmobManager,
            yandexAdManager: YandexAdManager,
            inmobiManager: InmobiManager,
            analyticsFirebase: AnalyticsFirebase
        ): AdManager = module.provideAdManager(
            sharedPreferences, admobManager, yandexAdManager, inmobiManager, analyticsFirebase
        )
    }
}
