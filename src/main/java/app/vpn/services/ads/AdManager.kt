/*
 * Shows an interstitial ad from the network named in the stored provider setting, passing onDone
 * to that network's show call. Under the admob setting, a failed AdMob show starts a Yandex show,
 * and if Yandex also fails, both error texts are joined and sent to analytics and the log.
 */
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

    fun showInterstitialAd(activity: FragmentActivity, onDone: () -> Unit) {

        // Provider values must match these strings exactly. Under admob, onDone goes to both AdMob
        // and the Yandex fallback.
        when (sharedPreferences.adsProvider) {
            "admob" -> {
                // if AdMob fails, fall back to a Yandex interstitial
                val failureCallback = { error: String ->

                    val yFailureCallback = { errorMessage: String ->

                        analyticsFirebase.admobShowFailure(error + errorMessage)

                        Timber.tag("AdmobManager").d(error + errorMessage)
                    }

                    yandexAdManager.showInterstitialAd(activity, onDone, yFailureCallback)
                }

                admobManager.showInterstitialAd(activity, onDone, failureCallback)
            }

            "yandex" -> {
                // Yandex gets no failure callback here, so a failed show is not reported from this
                // class.
                yandexAdManager.showInterstitialAd(activity, onDone, null)
            }

            "inmobi" -> {
                // InMobi gets only onDone, with neither the activity nor a failure callback.
                inmobiManager.showInterstitialAd(onDone)
            }

            else -> {
                // Any other provider value, empty included, shows no ad and runs onDone at once
                // so the caller still proceeds.
                onDone()
            }
        }
    }
}
