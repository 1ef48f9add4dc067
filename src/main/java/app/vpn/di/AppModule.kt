package app.vpn.di

import android.content.Context

import app.vpn.data.firebase.RealmDatabase
import app.vpn.data.local.SharedPreferences
import app.vpn.data.remote.SlackApiService
import app.vpn.domain.repository.SlackRepository
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.ShadowSocksManager
import app.vpn.services.ads.AdManager
import app.vpn.services.ads.AdmobManager
import app.vpn.services.ads.InmobiManager
import app.vpn.services.ads.YandexAdManager
import app.vpn.ui.MainViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's bindings; the singleton component calls these through the AppModule_Provide*Factory
 * classes and caches each result.
 */
class AppModule {

    fun provideAdManager(
        sharedPreferences: SharedPreferences,
        admobManager: AdmobManager,
        yandexAdManager: YandexAdManager,
        inmobiManager: InmobiManager,
        analyticsFirebase: AnalyticsFirebase
    ): AdManager = AdManager(sharedPreferences, admobManager, yandexAdManager, inmobiManager, analyticsFirebase)

    /**
     * The premium user property is read once, when the singleton is first built.
     */
    fun provideAnalyticsFirebase(context: Context, sharedPreferences: SharedPreferences): AnalyticsFirebase =
        AnalyticsFirebase(context, FirebaseAnalytics.getInstance(context), sharedPreferences.premiumPurchased)

    fun provideMainOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * The base URL is [DEFAULT_BASE_URL] unless the system property [BASE_URL_PROPERTY] names another
     * (for example a local MockWebServer's url("/") set by a test before the first request, or
     * `-Dapp.vpn.baseUrl=http://127.0.0.1:8080/` on a run). It must end with "/".
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun provideApiService(retrofit: Retrofit): SlackApiService = retrofit.create(SlackApiService::class.java)

    fun provideMainViewModel(
        realmDatabase: RealmDatabase,
        remoteConfig: FirebaseRemoteConfig,
        shadowSocksManager: ShadowSocksManager,
        sharedPreferences: SharedPreferences,
        slackRepository: SlackRepository
    ): MainViewModel = MainViewModel(realmDatabase, remoteConfig, shadowSocksManager, sharedPreferences, slackRepository)

    fun provideRemoteConfigFirebase(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        /** System property that points Retrofit at another server (runs and tests). */
        const val BASE_URL_PROPERTY = "app.vpn.baseUrl"

        /** Slack's incoming-webhook host, which SlackApiService's path is relative to. */
        const val DEFAULT_BASE_URL = "https://hooks.slack.com/"
    }
}
