package app.vpn.services.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.deveem.vpn.R
import timber.log.Timber

class AdmobManager(
    val context: Context,
    val prefs: SharedPreferences,
    val analyticsFirebase: AnalyticsFirebase,
) {
    /**
     * Load callbacks cancel these timers as soon as a load succeeds or fails.
     */
    var appOpenAdLoadTimer: AdmobAppOpenTimer? = null
    var interstitialAdLoadTimer: AdmobInterstitialTimer? = null

    var appOpenAd: AppOpenAd? = null
    var mInterstitialAd: MyInterstitialAd? = null
    var rectangleBanner: AdView? = null
    var rectangleBannerLoaded: Boolean = false

    /** The home screen's banner; HomeFragment destroys it before it loads a new one. */
    var bannerView: AdView? = null

    // An interstitial ad is considered usable for 15 minutes after loading
    val isInterstitialAdReady: Boolean
        get() {
            // Logs the age in whole seconds; e.g. 125400 ms since load logs 125.
            mInterstitialAd?.let {
                val loadTime = (System.currentTimeMillis() - it.loadTime) / 1000
                Timber.tag(tag).d("Load time $loadTime seconds")
            }
            return if (mInterstitialAd != null) {
                val loadTime = (System.currentTimeMillis() - mInterstitialAd!!.loadTime)
                // 900000 ms is 15 minutes; this check uses milliseconds, unlike the seconds value
                // logged above.
                loadTime < 900000
            } else {
                false
            }
        }

    fun loadRectangleBannerAd(callback: (AdView) -> Unit) {
        val isLoading = rectangleBanner?.isLoading
        Timber.tag(tag).d("loadRectangleBannerAd: rectangleBanner?.isLoading: $isLoading")
        // Premium users never get a banner, and once a banner is marked loaded no new request is
        // made.
        if (prefs.premiumPurchased || rectangleBannerLoaded) return
        val isAdLoading = rectangleBanner?.isLoading
        // Skips while the current banner is still loading, so a second AdView does not replace it
        // mid-request.
        if (isAdLoading == true) return
        rectangleBanner = AdView(context).apply {
            adSize = AdSize.MEDIUM_RECTANGLE
            adUnitId = context.getString(R.string.admob_rectangle_banner)
            adListener = AdmobRectangleBannerAdListener(callback, this@AdmobManager)
        }
        Timber.tag(tag).d("loadRectangleBannerAd: Start")
        rectangleBanner?.loadAd(AdRequest.Builder().build())
    }

    /**
     * The loaded rectangle banner has been placed on screen. Clearing the flag lets the next
     * loadRectangleBannerAd request a fresh banner instead of keeping the one already shown.
     */
    fun markRectangleBannerShown() {
        rectangleBannerLoaded = false
    }

    /**
     * Shows the interstitial while isInterstitialAdReady; callback runs when it is dismissed.
     * Without a ready ad, or when showing fails, only onFailure runs.
     */
    fun showInterstitialAd(activity: FragmentActivity, callback: () -> Unit, onFailure: (String) -> Unit) {
        val ad = mInterstitialAd
        if (ad == null || !isInterstitialAdReady) {
            onFailure("Failed to show Int: interstitial ad is not loaded and ")
            return
        }
        ad.interstitialAd.fullScreenContentCallback = AdmobInterstitialFullScreenCallback(this, callback, onFailure)
        ad.interstitialAd.show(activity)
    }

    fun showAppOpenAd(activity: FragmentActivity, callback: () -> Unit) {
        if (appOpenAd == null) {
            Timber.tag(tag).d("showAppOpenAd: appOpenAd is null")
            return
        }
        // Set before show() so failure and dismissal events reach this callback.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // Clears the reference so a dismissed ad is not shown again.
                appOpenAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                callback()
                appOpenAd = null
                val message = "Failed to show App Open: ${adError.message}"
                analyticsFirebase.admobShowFailure(message)
                Timber.tag(tag).d(message)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                callback()
                Timber.tag(tag).d("showAppOpenAd: onAdShowedFullScreenContent")
            }
        }
        appOpenAd?.show(activity)
        Timber.tag(tag).d("googleAppOpenAd show")
    }

    /**
     * loadTime is the epoch milliseconds when loading finished, used by isInterstitialAdReady.
     */
    data class MyInterstitialAd(val interstitialAd: InterstitialAd, val loadTime: Long)

    companion object {
        const val tag = "AdmobManager"
    }
}
