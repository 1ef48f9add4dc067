package app.vpn;

/**
 * Marker with no methods; App_HiltComponents$SingletonC implements it to inject App.
 */
public interface App_GeneratedInjector {
}
