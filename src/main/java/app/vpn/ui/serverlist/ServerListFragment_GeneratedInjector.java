package app.vpn.ui.serverlist;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_ServerListFragment calls it once to set the
 * @Inject fields.
 */
public interface ServerListFragment_GeneratedInjector {
  void injectServerListFragment(ServerListFragment serverListFragment);
}
