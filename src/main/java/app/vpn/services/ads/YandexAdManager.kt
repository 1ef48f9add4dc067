/*
 * Loads and shows four kinds of Yandex Mobile Ads SDK ads: an inline banner, a rectangle banner,
 * an app open ad and an interstitial. Banner and interstitial loads are skipped once
 * prefs.premiumPurchased is set. Results reach callers through callbacks, and the app open and
 * interstitial loads each race a timer that can release the caller first. The interstitial timer
 * reads and writes yInterstitialAd and isYInterstitialAdLoading, which is why those fields are
 * public. The interstitial and the rectangle banner each take two steps: a load call stores the ad
 * here, and a later show call uses the stored ad.
 */
package app.vpn.services.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase

import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import io.deveem.vpn.R

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

import timber.log.Timber

class YandexAdManager(
    private val applicationContext: Context,
    private val prefs: SharedPreferences,
    val analyticsFirebase: AnalyticsFirebase
) {
    /**
     * Holds the banner made by the latest loadAndShowBannerAd call; each call replaces it.
     */
    private var bannerAdView: BannerAdView? = null
    /**
     * Kept across calls, so the rectangle banner is loaded once and can be moved between
     * containers; while it is non-null, new rectangle loads are refused.
     */
    private var rectBannerAdView: BannerAdView? = null
    /**
     * A non-null value makes loadInterstitialAd call back at once, and it makes
     * InterstitialAdLoadTimer stop on its next tick.
     */
    var yInterstitialAd: InterstitialAd? = null
    private var yInterstitialAdLoader: InterstitialAdLoader? = null
    /**
     * True from the start of an interstitial load until the listener or the timer settles it. It
     * blocks a second load, and the load listener calls back only while it is still true.
     */
    var isYInterstitialAdLoading = false
    private var yandexOpenAdLoader: AppOpenAdLoader? = null
    /**
     * Set only after a successful rectangle load; showRectangleBannerAd needs it together with
     * rectBannerAdView.
     */
    private var rectangleBannerLoaded = false
    /**
     * Set for every loaded app open ad, including one that arrives after the timeout.
     */
    private var yandexOpenAd: AppOpenAd? = null
    /**
     * The timer of the latest loadAppOpenAd call; the previous one is cancelled before it is
     * replaced.
     */
    private var appOpenAdLoadTimer: AppOpenAdLoadTimer? = null
    private lateinit var activityContext: Context

    /**
     * Loads an inline banner as wide as the container, or as the screen while the container has
     * not been measured yet, and attaches it to the container only after it loads. A failed load
     * leaves the container untouched and never calls onAdLoaded.
     */
    @SuppressLint("MissingPermission")
    fun loadAndShowBannerAd(
        context: Context,
        container: FrameLayout,
        onAdLoaded: (Boolean) -> Unit
    ) {
        // Premium users get no banner, and onAdLoaded is not called.
        if (prefs.premiumPurchased) return

        // Получаем ширину из контейнера
        val density = context.resources.displayMetrics.density
        val adWidthPixels = if (container.width == 0) {
            // Если контейнер еще не отрисован, используем ширину экрана
            context.resources.displayMetrics.widthPixels
        } else {
            // Если контейнер уже имеет ширину, используем ее
            container.width
        }

        // Converts pixels to dp, e.g. an unmeasured container on a 1080 px screen at density 2.75
        // gives 392.7, rounded to 393 dp.
        val adWidthDp = (adWidthPixels / density).roundToInt()

        val adSize = BannerAdSize.inlineSize(context, adWidthDp, 60) // 60 dp - это высота баннера
        val adUnitId = context.getString(R.string.yandex_ad_banner)

        bannerAdView = BannerAdView(context).apply {
            setAdSize(adSize)
            setAdUnitId(adUnitId)

            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    Timber.d("YBanner ad loaded.")
                    // Clearing the container first means a reloaded banner replaces the earlier
                    // one instead of sitting beside it. Each listener adds its own view, even when
                    // a later call has already replaced bannerAdView.
                    container.removeAllViews()
                    container.addView(this@apply)
                    container.isVisible = true
                    onAdLoaded(true)
                }

                // A failure only logs and reports; the callback is not invoked with false.
                override fun onAdFailedToLoad(error: AdRequestError) {
                    Timber.v(error.description)
                    analyticsFirebase.yandexShowFailure("YBanner ad failed to load with error: ${error.description}")
                }

                override fun onAdClicked() {
                    analyticsFirebase.yandexClickAnyAd("Banner")
                }

                override fun onLeftApplication() {
                }

                override fun onReturnedToApplication() {
                }

                override fun onImpression(impressionData: ImpressionData?) {
                    analyticsFirebase.yandexImpressionBanner()
                }
            })

            // Загружаем рекламу
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Starts an app open ad load and a five-second timer that share one loadTimeIsUp flag.
     * Whichever of the two settles first releases the caller, and the other then does nothing more
     * for the caller. There is no premium check here.
     */
    fun loadAppOpenAd(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onFailure: ((String) -> Unit)?,
    ) {
        // A new flag for each call, so a timeout from an earlier call cannot silence this load.
        val loadTimeIsUp = AtomicBoolean()

        val adLoadListener = object : AppOpenAdLoadListener {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                Timber.d("YAppOpen: Ad loaded successfully.")
                yandexOpenAd = appOpenAd

                // Once the timer has already released the caller, the ad is stored but onSuccess
                // is not called a second time.
                if (loadTimeIsUp.get()) return

                appOpenAdLoadTimer?.cancel()
                onSuccess.invoke()
            }

            // A load error calls onFailure, if given, and then onSuccess as well. It then sets the
            // flag and cancels the timer, so the timeout does not report a second time.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                onFailure?.invoke(adRequestError.description)
                onSuccess()
                analyticsFirebase.yandexShowFailure("Failed to show App Open - AdRequestError: ${adRequestError.description}")

                loadTimeIsUp.set(true)
                appOpenAdLoadTimer?.cancel()
            }
        }

        yandexOpenAdLoader = AppOpenAdLoader(activity)
        yandexOpenAdLoader?.setAdLoadListener(adLoadListener)
        val adRequestConfiguration =
            AdRequestConfiguration.Builder(activity.getString(R.string.yandex_ad_app_open)).build()
        yandexOpenAdLoader?.loadAd(adRequestConfiguration)

        // Gives up waiting for the app open ad after the timeout
        appOpenAdLoadTimer?.cancel()
        // The listener cancels the timer through the field, so it stops the timer created here
        // unless a later call has replaced it.
        appOpenAdLoadTimer = AppOpenAdLoadTimer(
            this,
            onFailure,
            onSuccess,
            loadTimeIsUp
        )
        appOpenAdLoadTimer?.start()
    }

    /**
     * Loads an interstitial into yInterstitialAd and calls onFailOrSuccess once it is ready, once
     * loading fails, or after eight seconds, whichever comes first.
     */
    fun loadInterstitialAd(
        onFailOrSuccess: () -> Unit
    ) {
        // For premium users it returns without calling onFailOrSuccess.
        if (prefs.premiumPurchased) return

        // While a load is running it returns without a callback; only the running load's callback
        // is called.
        if (isYInterstitialAdLoading) return

        // An ad that is already stored counts as success right away, and nothing new is loaded.
        if (yInterstitialAd != null) {
            onFailOrSuccess()
            Timber.tag("YandexAdManager").d("YInterstitial ad is already loaded.")
            return
        }

        Timber.tag("YandexAdManager").d("YInterstitial ad is started loading")

        isYInterstitialAdLoading = true
        val yInterstitialAdListener = object : InterstitialAdLoadListener {
            // Success stores the ad and, unless the timer has already timed out and reported,
            // calls onFailOrSuccess, so the waiting caller goes on.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                yInterstitialAd = interstitialAd
                if (isYInterstitialAdLoading) {
                    isYInterstitialAdLoading = false
                    Timber.v("YInterstitial ad loaded")
                    onFailOrSuccess()
                }
            }

            // A failure calls back only while the load is still pending, which is not the case
            // after a timeout.
            override fun onAdFailedToLoad(error: AdRequestError) {
                Timber.v(error.description)

                if (isYInterstitialAdLoading) {
                    isYInterstitialAdLoading = false
                    onFailOrSuccess()
                }
            }
        }

        // Uses the application context, so the load does not hold on to an activity.
        yInterstitialAdLoader = InterstitialAdLoader(applicationContext)
        yInterstitialAdLoader?.setAdLoadListener(yInterstitialAdListener)
        val adRequestConfiguration =
            AdRequestConfiguration.Builder(applicationContext.getString(R.string.yandex_ad_interstitial))
                .build()
        yInterstitialAdLoader?.loadAd(adRequestConfiguration)

        // The timer gets the same callback. If it finishes first, it clears
        // isYInterstitialAdLoading, so a late onAdLoaded stores the ad without calling back.
        val adLoadTimer = InterstitialAdLoadTimer(
            this,
            onFailOrSuccess
        )
        adLoadTimer.start()
    }

    /**
     * Loads the rectangle banner into rectBannerAdView without attaching it; showRectangleBannerAd
     * later puts it into a container. Calls are ignored for premium users, while a view exists, or
     * after a successful load.
     */
    @SuppressLint("MissingPermission")
    fun loadRectangleBannerAd(
        context: Context,
        onAdLoaded: (Boolean) -> Unit
    ) {
        if (prefs.premiumPurchased || rectBannerAdView != null) return

        // Проверяем флаг и существование, чтобы не грузить рекламу повторно
        // Например, при пересоздании фрагмента или активити.
        if (rectangleBannerLoaded || rectBannerAdView != null) {
            return
        }

        val density = context.resources.displayMetrics.density

        // Вычисляем ширину в DP на основе заданной ширины в пикселях.
        val adWidthDp = (800 / density).roundToInt()

        // The width comes from a fixed 800 px, e.g. at density 2.75 it is 290.9, rounded to 291
        // dp, with a height of 233 dp.
        val adSize = BannerAdSize.inlineSize(context, adWidthDp, 233)

        val adUnitId =
            context.getString(R.string.yandex_ad_rectangle_banner)

        // The view is stored before loading, so repeated calls during a pending load return early.
        rectBannerAdView = BannerAdView(context).apply {
            setAdSize(adSize)
            setAdUnitId(adUnitId)

            setBannerAdEventListener(object : BannerAdEventListener {
                // The callback runs before rectangleBannerLoaded is set, so calling
                // showRectangleBannerAd from inside it returns without adding the view.
                override fun onAdLoaded() {
                    Timber.d("YRectangleBanner ad loaded.")
                    onAdLoaded(true) // <-- Вызываем колбэк
                    rectangleBannerLoaded = true
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Timber.v(error.description)
                    // Clearing the view lets a later call load the rectangle banner again.
                    rectBannerAdView = null
                    analyticsFirebase.yandexShowFailure("YRectangleBanner ad failed to load with error: ${error.description}")
                }

                override fun onAdClicked() {
                    analyticsFirebase.yandexClickAnyAd("RectangleBanner")
                }

                override fun onLeftApplication() {
                }

                override fun onReturnedToApplication() {
                }

                override fun onImpression(impressionData: ImpressionData?) {
                    analyticsFirebase.yandexImpressionRectangleBanner()
                }
            })

            // Загружаем рекламу
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Shows the stored interstitial. If no ad is stored, it reports the failure and calls
     * onFailOrSuccess and onFailure right away.
     */
    fun showInterstitialAd(activity: FragmentActivity,
                           onFailOrSuccess: () -> Unit,
                           onFailure: ((String) -> Unit)?) {
        val interstitialAd = yInterstitialAd ?: run {
            analyticsFirebase.yandexShowFailure("Yandex Int show failed: Interstitial ad is == null")
            onFailOrSuccess()
            onFailure?.invoke("Yandex Int show failed: Interstitial ad is == null")
            return
        }

        // The listener is set before show so that events of this show reach this caller's
        // callbacks. onFailOrSuccess runs on dismissal or on a failed show; onFailure, when given,
        // also gets the message of a failed show.
        interstitialAd.setAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() {
                Timber.d("YInterstitial ad shown")
            }

            override fun onAdFailedToShow(adError: AdError) {
                Timber.v(adError.description)
                analyticsFirebase.yandexShowFailure("YInterstitial failedToShow : ${adError.description}")

                onFailOrSuccess()
                onFailure?.invoke("YInterstitial failedToShow : ${adError.description}")
            }

            override fun onAdDismissed() {
                Timber.d("YInterstitial ad dismissed")

                onFailOrSuccess()
            }

            override fun onAdClicked() {
                analyticsFirebase.yandexClickAnyAd("InterAdStart")
            }

            override fun onAdImpression(impressionData: ImpressionData?) {
                analyticsFirebase.yandexImpressionInter()
            }
        })
        interstitialAd.show(activity)
    }

    /**
     * Moves the loaded rectangle banner into the given container. Nothing happens for premium
     * users or before a successful load.
     */
    fun showRectangleBannerAd(
        container: FrameLayout
    ) {
        if (prefs.premiumPurchased) return

        if (!rectangleBannerLoaded || rectBannerAdView == null) return

            try {
                container.isVisible = true
                // A view can have only one parent, and addView throws while it still has one, so
                // it is detached from its previous container first.
                rectBannerAdView?.parent?.let { (it as ViewGroup).removeView(rectBannerAdView) }
                container.addView(rectBannerAdView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
}
