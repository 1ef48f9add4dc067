package app.vpn.di

import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Builds a new Retrofit on every get() from AppModule.provideRetrofit; this class holds no cached
 * instance (SingletonCImpl's DoubleCheck does the caching).
 */
class AppModule_ProvideRetrofitFactory(
    val module: AppModule,
    val okHttpClientProvider: javax.inject.Provider<OkHttpClient>
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        val okHttpClient = okHttpClientProvider.get()
        return Companion.provideRetrofit(module, okHttpClient)
    }

    companion object {
        @JvmStatic
        fun provideRetrofit(
            module: AppModule,
            okHttpClient: OkHttpClient
        ): Retrofit = module.provideRetrofit(okHttpClient)
    }
}
