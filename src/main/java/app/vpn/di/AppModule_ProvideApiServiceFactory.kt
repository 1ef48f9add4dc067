package app.vpn.di

import app.vpn.data.remote.SlackApiService

import dagger.internal.Provider

import retrofit2.Retrofit

/**
 * Builds a new SlackApiService on every get() from AppModule.provideApiService; this class holds no
 * cached instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideApiServiceFactory(
    val module: AppModule,
    val retrofitProvider: javax.inject.Provider<Retrofit>
) : Provider<SlackApiService> {

    override fun get(): SlackApiService {
        val retrofit = retrofitProvider.get()
        return Companion.provideApiService(module, retrofit)
    }

    companion object {
        @JvmStatic
        fun provideApiService(
            module: AppModule,
            retrofit: Retrofit
        ): SlackApiService = module.provideApiService(retrofit)
    }
}
