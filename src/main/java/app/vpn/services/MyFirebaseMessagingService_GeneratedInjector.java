package app.vpn.services;

/**
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
public interface MyFirebaseMessagingService_GeneratedInjector {
}
