package app.vpn.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.vpn.core.base.BaseViewModel
import app.vpn.data.VpnState
import app.vpn.data.firebase.RealmDatabase
import app.vpn.data.local.SharedPreferences
import app.vpn.domain.model.Release
import app.vpn.domain.model.ShadowSocksServer
import app.vpn.domain.repository.SlackRepository
import app.vpn.services.ShadowSocksManager
import com.github.shadowsocks.bg.TunnelService
import com.github.shadowsocks.bg.TunnelState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.deveem.vpn.R
import timber.log.Timber

/**
 * The activity-wide state the screens share: the server list and the active server, the VPN state
 * the tunnel reports, and the remote values (alert message, newest release, config info). Remote
 * Config values the app reads from preferences are copied there once they are known.
 */
class MainViewModel(
    private val realmDatabase: RealmDatabase,
    private val remoteConfig: FirebaseRemoteConfig,
    private val shadowSocksManager: ShadowSocksManager,
    private val sharedPreferences: SharedPreferences,
    private val slackRepository: SlackRepository,
) : BaseViewModel() {

    private val _servers = MutableLiveData<List<ShadowSocksServer>>()
    val servers: LiveData<List<ShadowSocksServer>> = _servers

    private val _activeServer = MutableLiveData<ShadowSocksServer?>()

    /** The server the VPN starts with; null until servers are loaded (or none is free). */
    var activeServer: ShadowSocksServer? = null
        private set

    private val _vpnState = MutableLiveData<VpnState>()

    /** No value until the tunnel reports or a screen sets one. */
    val vpnState: LiveData<VpnState> = _vpnState

    /** Whether the tunnel is connected; false before its first report. */
    val isRunning: LiveData<Boolean> = TunnelService.state.map { it == TunnelState.Connected }.distinctUntilChanged()

    private val _alertMessage = MutableLiveData<String?>()

    /** The remote alert message; set only when one is published (non-empty). */
    val alertMessage: LiveData<String?> = _alertMessage
    val alertMessageDialogShown = MutableLiveData<Boolean>()

    private val _lastRelease = MutableLiveData<Release>()

    /** The newest release the database names. */
    val lastRelease: LiveData<Release> = _lastRelease
    val lastReleaseDialogShown = MutableLiveData<Boolean>()

    /** The published config's name and address, for the settings info row; empty until known. */
    var configInfo: String = ""
        private set

    /** The token of the last server request, so a new token from Remote Config reloads the list. */
    private var serverToken: String? = null

    private val tunnelObserver = Observer<TunnelState> { state ->
        if (state != TunnelState.Idle) updateVPNState(state.name)
    }

    init {
        TunnelService.state.observeForever(tunnelObserver)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnCompleteListener {
            applyRemoteConfig()
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) applyRemoteConfig() else Timber.d(task.exception, "Remote Config fetch failed")
            }
        }
        realmDatabase.getLastRelease { _lastRelease.value = it }
        realmDatabase.getConfig { config ->
            configInfo = if (config.published == true) {
                listOfNotNull(config.config, config.ip).filter { it.isNotEmpty() }.joinToString(" · ")
            } else {
                ""
            }
        }
    }

    /**
     * Loads the servers published for [token] and gives each a fresh profile made from its ss://
     * config (profileId stays null when the config does not parse). Earlier profiles are removed
     * first, so reloads do not pile them up.
     */
    fun getServers(token: String) {
        serverToken = token
        realmDatabase.getServers(token) { list ->
            ShadowSocksManager.deleteAllProfiles()
            val loaded = list.map { it.copy(profileId = shadowSocksManager.createProfile(it.config, it.title)) }
            // The active server keeps its place but takes its new profile id
            activeServer = activeServer?.let { active -> loaded.find { it.id == active.id } ?: active }
            _servers.value = loaded
        }
    }

    /**
     * Picks the active server from the loaded list: the stored one (a premium one only for premium
     * users), else the first free server, and returns the LiveData that carries it.
     */
    fun setActiveServer(): LiveData<ShadowSocksServer?> {
        val list = _servers.value.orEmpty()
        val storedId = sharedPreferences.prefs.getString(KEY_ACTIVE_SERVER, null)
        activeServer = list.find { it.id == storedId && (!it.premium || sharedPreferences.premiumPurchased) }
            ?: list.firstOrNull { !it.premium }
        _activeServer.value = activeServer
        return _activeServer
    }

    /** Makes [server] the active one and stores its id for later launches. */
    fun selectServer(server: ShadowSocksServer) {
        activeServer = server
        sharedPreferences.prefs.edit().putString(KEY_ACTIVE_SERVER, server.id).apply()
        _activeServer.value = server
    }

    /** Sets the state named [name] (a VpnState name) when it differs from the current one. */
    fun updateVPNState(name: String) {
        val state = VpnState.entries.find { it.name == name } ?: return
        if (_vpnState.value != state) _vpnState.value = state
    }

    /** Sets [state] even when it is the current one, so observers run again. */
    fun forceUpdateVPNState(state: VpnState) {
        _vpnState.value = state
    }

    /** Copies the Remote Config values the app reads from preferences, and publishes the alert. */
    private fun applyRemoteConfig() {
        val token = remoteConfig.getString("server_token")
        sharedPreferences.prefs.edit()
            .putLong("ConnectionTimeFree", remoteConfig.getLong("ConnectionTimeFree"))
            .putBoolean("SupportEnabled", remoteConfig.getBoolean("SupportEnabled"))
            .putBoolean("rectangleBannerEnabled", remoteConfig.getBoolean("rectangleBannerEnabled"))
            .putString("server_token", token)
            .apply()
        sharedPreferences.adsProvider = remoteConfig.getString("AdsProvider")
        remoteConfig.getString("alert_message").takeIf { it.isNotEmpty() && it != _alertMessage.value }?.let { _alertMessage.value = it }
        // Servers already asked for with another token are asked for again with this one
        if (serverToken != null && serverToken != token) getServers(token)
    }

    override fun onCleared() {
        TunnelService.state.removeObserver(tunnelObserver)
    }

    private companion object {
        /** Preferences key of the active server's id. */
        const val KEY_ACTIVE_SERVER = "ActiveServerId"
    }
}
