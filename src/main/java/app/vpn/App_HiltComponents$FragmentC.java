package app.vpn;

import app.vpn.ui.boarding.BoardingFragment_GeneratedInjector;
import app.vpn.ui.boarding.NotificationsFragment_GeneratedInjector;
import app.vpn.ui.home.HomeFragment_GeneratedInjector;
import app.vpn.ui.home.dialogchangelanguage.ChangeLanguageDialogFragment_GeneratedInjector;
import app.vpn.ui.home.faqtermsprivacy.FaqTermsPrivacyFragment_GeneratedInjector;
import app.vpn.ui.manageapps.ManageAppsFragment_GeneratedInjector;
import app.vpn.ui.paywall.PaywallFragment_GeneratedInjector;
import app.vpn.ui.report.ReportFragment_GeneratedInjector;
import app.vpn.ui.serverlist.ServerListFragment_GeneratedInjector;
import app.vpn.ui.settings.SettingsFragment_GeneratedInjector;
import app.vpn.ui.splash.SplashFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped component. Each listed injector lets one fragment type, including both language
 * dialogs, receive its fields; a fragment left off this list cannot be injected. The
 * FragmentEntryPoint supplies the view model factory those fragments use.
 */
public abstract class App_HiltComponents$FragmentC implements FragmentComponent,
    BoardingFragment_GeneratedInjector,
    NotificationsFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector,
    ChangeLanguageDialogFragment_GeneratedInjector,
    app.vpn.ui.settings.dialogchangelanguage.ChangeLanguageDialogFragment_GeneratedInjector,
    FaqTermsPrivacyFragment_GeneratedInjector,
    ManageAppsFragment_GeneratedInjector,
    PaywallFragment_GeneratedInjector,
    ReportFragment_GeneratedInjector,
    ServerListFragment_GeneratedInjector,
    SettingsFragment_GeneratedInjector,
    SplashFragment_GeneratedInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
