/*
 * Adapts AppModule.provideMainViewModel to a Dagger Provider. get() resolves the five dependencies
 * from their providers and passes them, with the module, to the static companion method, which
 * forwards them to the module. The providers are asked one after another in constructor order, so
 * any that build their value do so in that order, all before the module is called.
 */
package app.vpn.di

import app.vpn.data.firebase.RealmDatabase
import app.vpn.data.local.SharedPreferences
import app.vpn.domain.repository.SlackRepository
import app.vpn.services.ShadowSocksManager
import app.vpn.ui.MainViewModel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.internal.Provider

/**
 * Builds a new MainViewModel on every get() from AppModule.provideMainViewModel; this class holds
 * no cached instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideMainViewModelFactory(
    val module: AppModule,
    val realmDatabaseProvider: javax.inject.Provider<RealmDatabase>,
    val remoteConfigProvider: javax.inject.Provider<FirebaseRemoteConfig>,
    val shadowSocksManagerProvider: javax.inject.Provider<ShadowSocksManager>,
    val sharedPreferencesProvider: javax.inject.Provider<SharedPreferences>,
    val slackRepositoryProvider: javax.inject.Provider<SlackRepository>
) : Provider<MainViewModel> {

    /**
     * Every dependency is fetched before the module runs, so an exception from any provider
     * propagates out of get() before a MainViewModel is constructed.
     */
    override fun get(): MainViewModel {
        val realmDatabase = realmDatabaseProvider.get()
        val remoteConfig = remoteConfigProvider.get()
        val shadowSocksManager = shadowSocksManagerProvider.get()
        val sharedPreferences = sharedPreferencesProvider.get()
        val slackRepository = slackRepositoryProvider.get()
        // The arguments follow the companion method's parameter order, which in turn follows the
        // module method's order.
        return Companion.provideMainViewModel(
            module, realmDatabase, remoteConfig, shadowSocksManager, sharedPreferences, slackRepository
        )
    }

    companion object {
        @JvmStatic
        fun provideMainViewModel(
            module: AppModule,
            realmDatabase: RealmDatabase,
            remoteConfig: FirebaseRemoteConfig,
            shadowSocksManager: ShadowSocksManager,
            sharedPreferences: SharedPreferences,
            slackRepository: SlackRepository
        ): MainViewModel = module.provideMainViewModel(
            realmDatabase, remoteConfig, shadowSocksManager, sharedPreferences, slackRepository
        )
    }
}
