package app.vpn.di

import dagger.internal.Provider

import okhttp3.OkHttpClient

/**
 * Builds a new OkHttpClient on every get() from AppModule.provideMainOkHttpClient; this class holds
 * no cached instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideMainOkHttpClientFactory(
    val module: AppModule
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        return Companion.provideMainOkHttpClient(module)
    }

    companion object {
        @JvmStatic
        fun provideMainOkHttpClient(
            module: AppModule
        ): OkHttpClient = module.provideMainOkHttpClient()
    }
}
