package app.vpn.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.internal.Provider

/**
 * Builds a new FirebaseRemoteConfig on every get() from AppModule.provideRemoteConfigFirebase; this
 * class holds no cached instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideRemoteConfigFirebaseFactory(
    val module: AppModule
) : Provider<FirebaseRemoteConfig> {

    override fun get(): FirebaseRemoteConfig {
        return Companion.provideRemoteConfigFirebase(module)
    }

    companion object {
        @JvmStatic
        fun provideRemoteConfigFirebase(
            module: AppModule
        ): FirebaseRemoteConfig = module.provideRemoteConfigFirebase()
    }
}
