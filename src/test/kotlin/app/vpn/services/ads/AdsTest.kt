/*
 * Exercises the home screen's ad code under Robolectric. Each test launches MainActivity through
 * AppTestSupport and reaches the HomeFragment's admobManager, yandexAdManager and adManager. It
 * then checks which view fills each banner slot, what the VPN status reads around an interstitial,
 * and which events reach the log tagged AnalyticsFirebase. Tests steer the flow by writing
 * preferences, setting adsProvider, clearing the cached interstitials and toggling the failLoads
 * flags, then advance the main looper with AppTestSupport.idle. AppTestSupport.reset runs after
 * every test.
 */
package app.vpn.services.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.vpn.AppTestSupport
import app.vpn.AppTestSupport.currentFragment
import app.vpn.ui.MainActivity
import app.vpn.ui.home.HomeFragment
import com.google.android.gms.ads.AdMobStandIn
import com.yandex.mobile.ads.YandexStandIn
import com.yandex.mobile.ads.banner.BannerAdView
import io.deveem.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/** the ads of the home screen, AdManager's choice of provider and the load timers. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** Launches the app and waits for Remote Config's defaults (server token, provider), which arrive from another thread. */
    private fun launch() = AppTestSupport.launch().also {
        // Polls at most 100 times, 50 ms apart, so it waits up to about five seconds of real time.
        // It idles the looper between sleeps so the values posted from the other thread are
        // applied. Once server_token is present, the remaining rounds do nothing. If it never
        // appears, the loop ends quietly and the test goes on. The final idle(1) lets the fragment
        // react to the new values.
        for (i in 1..100) if (!AppTestSupport.prefs().contains("server_token")) Thread.sleep(50).also { AppTestSupport.idle() }
        AppTestSupport.idle(1)
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Casts whatever fragment AppTestSupport reports as current, so it throws ClassCastException
     * once navigation has left Home.
     */
    private val MainActivity.home get() = currentFragment as HomeFragment
    private val MainActivity.status get() = findViewById<TextView>(R.id.tvStatus).text.toString()

    /**
     * Joins the message of every AnalyticsFirebase line so tests can search it with contains.
     * ShadowLog keeps lines until cleared, so a match may come from an earlier step of the same
     * test.
     */
    private fun analytics() = ShadowLog.getLogsForTag("AnalyticsFirebase").joinToString("\n") { it.msg }

    /** Taps the switch (VPN consent granted); it ignores taps closer than 500 ms of real time. */
    private fun MainActivity.tapSwitch() {
        // Sleeping 600 ms puts this tap outside the 500 ms window of the previous one.
        // setPrepareResult(null) makes VpnService.prepare report consent as already given, so the
        // tap goes straight to the connect path.
        Thread.sleep(600)
        ShadowVpnService.setPrepareResult(null)
        findViewById<View>(R.id.flSwitchVpnContainer).performClick()
    }

    @Test
    fun freeUserGetsTheBannerTheInterstitialBeforeConnectingAndTheRectangleBanner() {
        launch().onActivity { activity ->
            val admob = activity.home.admobManager
            assertSame(admob.bannerView, activity.findViewById<FrameLayout>(R.id.adBannerContainer).getChildAt(0))
            // Written before the second tap, so the dialog opened by that tap can read it and host
            // the rectangle banner.
            AppTestSupport.prefs().edit().putBoolean("rectangleBannerEnabled", true).commit()
            activity.tapSwitch()
            // the VPN starts once the interstitial is closed
            assertEquals(activity.getString(R.string.tap_to_protect_your_data), activity.status)
            // Three seconds of looper time let the interstitial show and close. Afterwards the
            // cached ad is null and the status reads the connected text.
            AppTestSupport.idle(3)
            assertNull(admob.mInterstitialAd)
            assertEquals(activity.getString(R.string.privacy_shield_is_on), activity.status)
            // The second tap, made while connected, opens a dialog whose admobBannerContainer must
            // hold the very rectangleBanner instance the AdMob manager keeps.
            activity.tapSwitch()
            val slot = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.admobBannerContainer)
            assertSame(admob.rectangleBanner, slot.getChildAt(0))
        }
    }

    @Test
    fun failedAdMobLoadsReachAnalyticsAndTheBannerFallsBackToYandex() {
        // Set before launch, so the first banner and interstitial loads already fail. The
        // container must then hold a Yandex BannerAdView, and analytics must carry an
        // admob_show_failure whose message starts with Failed to load Int:.
        AdMobStandIn.failLoads = true
        launch().onActivity { activity ->
            assertTrue(activity.findViewById<FrameLayout>(R.id.adBannerContainer).getChildAt(0) is BannerAdView)
            assertTrue(analytics().contains("admob_show_failure Bundle[{app_id=com.example.vpn, ad_error_message=Failed to load Int:"))
        }
    }

    /** An AdMob banner that refreshes, a Yandex banner asked for again before the first one loads, a Yandex rectangle banner after a failed load. */
    @Test
    fun bannersSurviveARefreshARepeatedLoadAndAFailedLoad() {
        launch().onActivity { activity ->
            val container = activity.findViewById<FrameLayout>(R.id.adBannerContainer)
            // Calling onAdLoaded again on the already loaded banner acts as a refresh. The
            // container must still have exactly one child, so a refresh must not add a second
            // view.
            activity.home.admobManager.bannerView!!.adListener.onAdLoaded()
            assertEquals(1, container.childCount)

            val yandex = activity.home.yandexAdManager
            val first = FrameLayout(activity)
            val second = FrameLayout(activity)
            // Two requests with different containers are made before the looper runs. After
            // idling, each container holds its own distinct banner, so the second request neither
            // takes nor drops the first one's view.
            yandex.loadAndShowBannerAd(activity, first) { }
            yandex.loadAndShowBannerAd(activity, second) { }
            AppTestSupport.idle(1)
            assertEquals(listOf(1, 1), listOf(first.childCount, second.childCount))
            assertNotSame(first.getChildAt(0), second.getChildAt(0))

            var loaded = 0
            // The first rectangle load fails and must not call back. The second, with failLoads
            // off again, succeeds, so loaded ends at exactly one.
            YandexStandIn.failLoads = true
            yandex.loadRectangleBannerAd(activity) { loaded++ }
            AppTestSupport.idle(1)
            YandexStandIn.failLoads = false
            yandex.loadRectangleBannerAd(activity) { loaded++ }
            AppTestSupport.idle(1)
            assertEquals(1, loaded)
        }
    }

    @Test
    fun interstitialByProviderWithTheYandexFallback() {
        launch().onActivity { activity ->
            val home = activity.home
            // Saved so the Yandex interstitial can be put back after it is cleared below.
            val yandexAd = home.yandexAdManager.yInterstitialAd
            // Sets the provider, calls showInterstitialAd and returns how many times the callback
            // ran after one second of looper time. For none and the capitalised AdMob, the
            // callback must already have run before any idling. The other providers may finish
            // later.
            fun show(provider: String): Int {
                // Cleared first so each analytics() check sees only this call's events.
                ShadowLog.clear()
                home.sharedPreferences.adsProvider = provider
                var calls = 0
                home.adManager.showInterstitialAd(activity) { calls++ }
                if (provider in listOf("none", "AdMob")) assertEquals(1, calls) // at once
                AppTestSupport.idle(1)
                return calls
            }
            // The first admob show uses up the AdMob interstitial loaded at launch, leaving
            // mInterstitialAd null, and no Yandex impression is logged.
            assertEquals(1, show("admob"))
            assertNull(home.admobManager.mInterstitialAd)
            assertFalse(analytics().contains("yandex_impression_inter"))
            // without an AdMob ad the Yandex one shows; with neither both failures are reported
            assertEquals(1, show("admob"))
            assertTrue(analytics().contains("yandex_impression_inter"))
            // With the Yandex ad cleared as well, the callback still runs exactly once, and a
            // single combined failure message names both the AdMob and the Yandex show failures.
            home.yandexAdManager.yInterstitialAd = null
            assertEquals(1, show("admob"))
            assertTrue(analytics().contains("message=Failed to show Int: interstitial ad is not loaded and Yandex Int show failed"))
            // Putting back the saved Yandex ad lets the yandex provider show it directly.
            home.yandexAdManager.yInterstitialAd = yandexAd
            assertEquals(1, show("yandex"))
            assertTrue(analytics().contains("yandex_impression_inter"))
            // The inmobi provider still calls back once and logs inmobi_show_failure.
            assertEquals(1, show("inmobi"))
            assertTrue(analytics().contains("inmobi_show_failure"))
            assertEquals(1, show("none"))
            assertEquals(1, show("AdMob"))
        }
    }

    @Test
    fun inmobiAndYandexLoadsReleaseTheHomeSwitch() {
        val scenario = launch()
        // For each provider in turn, the preference is written and the cached Yandex ad cleared in
        // the current activity. recreate then builds a new HomeFragment, which must load that
        // provider's interstitial.
        for (provider in listOf("inmobi", "yandex")) {
            scenario.onActivity { activity ->
                activity.home.sharedPreferences.adsProvider = provider
                activity.home.yandexAdManager.yInterstitialAd = null
            }
            // a new HomeFragment keeps the switch busy until its provider's interstitial has loaded
            scenario.recreate()
            AppTestSupport.idle(1)
            scenario.onActivity { activity ->
                assertEquals(provider, activity.getString(R.string.tap_to_protect_your_data), activity.status)
                var calls = 0
                // The newly loaded interstitial shows with one callback and no show_failure event.
                activity.home.adManager.showInterstitialAd(activity) { calls++ }
                AppTestSupport.idle(1)
                assertEquals(1, calls)
                assertFalse(analytics().contains("show_failure"))
            }
        }
    }

    @Test
    fun interstitialIsReadyForFifteenMinutesAfterLoading() {
        launch().onActivity { activity ->
            val admob = activity.home.admobManager
            // Moving loadTime back 890 000 ms (14 min 50 s) keeps the ad ready, while 900 000 ms
            // (15 min) does not. The cutoff therefore lies between the two.
            val ad = admob.mInterstitialAd!!
            admob.mInterstitialAd = ad.copy(loadTime = System.currentTimeMillis() - 890_000)
            assertTrue(admob.isInterstitialAdReady)
            admob.mInterstitialAd = ad.copy(loadTime = System.currentTimeMillis() - 900_000)
            assertFalse(admob.isInterstitialAdReady)
        }
    }

    @Test
    fun loadTimersGiveUpAfterEightSeconds() {
        // Both cached ads are cleared and Yandex is marked as loading, so neither timer sees an ad
        // arrive. The callbacks add 1 and 10, so a sum of 11 proves each fired exactly once.
        launch().onActivity { activity ->
            val admob = activity.home.admobManager.apply { mInterstitialAd = null }
            val yandex = activity.home.yandexAdManager.apply { yInterstitialAd = null; isYInterstitialAdLoading = true }
            var calls = 0
            AdmobInterstitialTimer(admob) { calls++ }.start()
            InterstitialAdLoadTimer(yandex) { calls += 10 }.start()
            // Nothing fires within 7 seconds, and both timers have given up by 9 seconds, so the
            // timeout lies between the two.
            AppTestSupport.idle(7)
            assertEquals(0, calls)
            AppTestSupport.idle(2)
            assertEquals(11, calls)
            // Giving up also clears the Yandex loading flag and logs a load failure whose message
            // ends in CountDownTimer timeout.
            assertFalse(yandex.isYInterstitialAdLoading)
            assertTrue(analytics().contains("ad_error_message=Failed to load Int:  CountDownTimer timeout"))
        }
    }
}
