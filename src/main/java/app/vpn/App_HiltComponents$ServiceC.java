/*
 * Abstract Hilt service-scope component whose one injector supplies fields to
 * MyFirebaseMessagingService, the only service listed here.
 */
package app.vpn;

import app.vpn.services.MyFirebaseMessagingService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ServiceC implements ServiceComponent,
    MyFirebaseMessagingService_GeneratedInjector,
    GeneratedComponent {
}
