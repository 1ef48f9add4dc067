/*
 * Injects the host activity's fragments by assigning each fragment's fields from the singleton
 * component's cached providers, so all fragments share one preferences object, one analytics
 * object and one instance of each manager. A fragment's fields stay unset until its matching
 * inject method runs. Fragments with nothing to set have empty bodies. The view model factory is
 * taken from the activity component, so fragments resolve against the activity's set of view model
 * names.
 */
package app.vpn

import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.ShadowSocksManager
import app.vpn.services.SubscriptionManager
import app.vpn.services.ads.AdManager
import app.vpn.services.ads.AdmobManager
import app.vpn.services.ads.YandexAdManager
import app.vpn.ui.boarding.BoardingFragment
import app.vpn.ui.boarding.NotificationsFragment
import app.vpn.ui.home.HomeFragment
import app.vpn.ui.home.faqtermsprivacy.FaqTermsPrivacyFragment
import app.vpn.ui.manageapps.ManageAppsFragment
import app.vpn.ui.paywall.PaywallFragment
import app.vpn.ui.report.ReportFragment
import app.vpn.ui.serverlist.ServerListFragment
import app.vpn.ui.settings.SettingsFragment
import app.vpn.ui.splash.SplashFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.vpn.ui.home.dialogchangelanguage.ChangeLanguageDialogFragment as HomeChangeLanguageDialogFragment
import app.vpn.ui.settings.dialogchangelanguage.ChangeLanguageDialogFragment as SettingsChangeLanguageDialogFragment

/**
 * Holds only parent references and declares no bindings of its own: each inject method sets the
 * fragment's @Inject fields from the singleton providers.
 */
class `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`,
) : `App_HiltComponents$FragmentC`() {
  /**
   * Read through the provider on every access. DoubleCheck hands back the one wrapper built over
   * the "VPN" file, so repeated reads return the same object.
   */
  private val sharedPreferences: SharedPreferences
    get() = singletonCImpl.generateSharedPreferencesProvider.get() as SharedPreferences

  /**
   * Follows the same pattern as sharedPreferences. The first read also builds the preferences,
   * because analytics takes them as a dependency.
   */
  private val analyticsFirebase: AnalyticsFirebase
    get() = singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase

  override fun injectHomeFragment(homeFragment: HomeFragment) {
    // AdManager was built from the same cached Admob and Yandex managers set on the lines below,
    // so the fragment and AdManager share one instance of each.
    homeFragment.adManager = singletonCImpl.provideAdManagerProvider.get() as AdManager
    homeFragment.admobManager = singletonCImpl.provideAdmobManagerProvider.get() as AdmobManager
    homeFragment.analyticsFirebase = analyticsFirebase
    homeFragment.sharedPreferences = sharedPreferences
    // This is the same cached manager that MainViewModel receives, so both see one VPN connection
    // object.
    homeFragment.shadowSocksManager = singletonCImpl.provideShadowSocksManagerProvider.get() as ShadowSocksManager
    homeFragment.yandexAdManager = singletonCImpl.provideYandexAdManagerProvider.get() as YandexAdManager
  }

  override fun injectPaywallFragment(paywallFragment: PaywallFragment) {
    paywallFragment.sharedPreferences = sharedPreferences
    // The first get also builds the app-wide coroutine scope, since the subscription manager is
    // constructed with it.
    paywallFragment.subscriptionManager = singletonCImpl.provideSubscriptionManagerProvider.get() as SubscriptionManager
    paywallFragment.analyticsFirebase = analyticsFirebase
  }

  /** BoardingFragment has no @Inject fields. */
  override fun injectBoardingFragment(boardingFragment: BoardingFragment) {
  }

  /** NotificationsFragment has no @Inject fields. */
  override fun injectNotificationsFragment(notificationsFragment: NotificationsFragment) {
  }

  /**
   * The two overloads differ only in parameter type, because home and settings each have their own
   * dialog class, aliased at import. Both receive the same preferences.
   */
  override fun injectChangeLanguageDialogFragment(changeLanguageDialogFragment: HomeChangeLanguageDialogFragment) {
    changeLanguageDialogFragment.sharedPreferences = sharedPreferences
  }

  override fun injectChangeLanguageDialogFragment(changeLanguageDialogFragment: SettingsChangeLanguageDialogFragment) {
    changeLanguageDialogFragment.sharedPreferences = sharedPreferences
  }

  /**
   * The FAQ / terms / privacy screen declares no @Inject fields.
   */
  override fun injectFaqTermsPrivacyFragment(faqTermsPrivacyFragment: FaqTermsPrivacyFragment) {
  }

  /**
   * The manage-apps, server list, settings and splash fragments take only the shared preferences.
   */
  override fun injectManageAppsFragment(manageAppsFragment: ManageAppsFragment) {
    manageAppsFragment.sharedPreferences = sharedPreferences
  }

  /** ReportFragment has no @Inject fields. */
  override fun injectReportFragment(reportFragment: ReportFragment) {
  }

  override fun injectServerListFragment(serverListFragment: ServerListFragment) {
    serverListFragment.sharedPreferences = sharedPreferences
  }

  override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
    settingsFragment.sharedPreferences = sharedPreferences
  }

  override fun injectSplashFragment(splashFragment: SplashFragment) {
    splashFragment.sharedPreferences = sharedPreferences
  }

  /**
   * Fragments share their activity's view model factory, so activityViewModels() and viewModels()
   * draw on the same map.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()
}
