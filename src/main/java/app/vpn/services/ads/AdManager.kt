package app.vpn.services.ads

import androidx.fragment.app.FragmentActivity
import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase
import timber.log.Timber

class AdManager(
    val sharedPreferences: SharedPreferences,
    val admobManager: AdmobManager,
    val yandexAdManager: YandexAdManager,
    val inmobiManager: InmobiManager,
    val analyticsFirebase: AnalyticsFirebase
) {

    companion object

    fun showInterstitialAd(activity: FragmentActivity, function: () -> Unit) {

        // Provider names are matched exactly and case-sensitively; only the AdMob branch has a
        // second network to try.
        when (sharedPreferences.adsProvider) {
            "admob" -> {
                val closeCallback = { function.invoke() }
                // if AdMob fails, fall back to a Yandex interstitial
                val failureCallback = { error: String ->

                    val yCloseCallback = { function.invoke() }
                    val yFailureCallback = { errorMessage: String ->

                        analyticsFirebase.admobShowFailure(error + errorMessage)

                        Timber.tag("AdmobManager").d(error + errorMessage)
                    }

                    yandexAdManager.showInterstitialAd(activity, yCloseCallback, yFailureCallback)
                }

                admobManager.showInterstitialAd(activity, closeCallback, failureCallback)
            }

            "yandex" -> {
                val closeCallback = { function.invoke() }
                // int
                yandexAdManager.showInterstitialAd(activity, closeCallback, null)
            }

            "inmobi" -> {
                // InMobi is handed function itself rather than a separate close callback.
                inmobiManager.showInterstitialAd(function)
            }

            else -> {
                // Any other provider value, empty included, shows no ad and runs function at once
                // so the caller still proceeds.
                function.invoke()
            }
        }
    }
}
