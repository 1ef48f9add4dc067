/*
 * Adapts AppModule.provideAnalyticsFirebase to a Dagger Provider. get() takes a Context and then a
 * SharedPreferences from their providers and passes both, with the module, to the static companion
 * method, which only forwards them to the module.
 */
package app.vpn.di

import android.content.Context

import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase

import dagger.internal.Provider

/**
 * Builds a new AnalyticsFirebase on every get() from AppModule.provideAnalyticsFirebase; this class
 * holds no cached instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideAnalyticsFirebaseFactory(
    val module: AppModule,
    val contextProvider: javax.inject.Provider<Context>,
    val sharedPreferencesProvider: javax.inject.Provider<SharedPreferences>
) : Provider<AnalyticsFirebase> {

    override fun get(): AnalyticsFirebase {
        val context = contextProvider.get()
        val sharedPreferences = sharedPreferencesProvider.get()
        return Companion.provideAnalyticsFirebase(module, context, sharedPreferences)
    }

    companion object {
        @JvmStatic
        fun provideAnalyticsFirebase(
            module: AppModule,
            context: Context,
            sharedPreferences: SharedPreferences
        ): AnalyticsFirebase = module.provideAnalyticsFirebase(context, sharedPreferences)
    }
}
