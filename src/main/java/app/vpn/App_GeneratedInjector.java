package app.vpn;

/**
 * App_HiltComponents$SingletonC implements it; App calls it once from onCreate.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
