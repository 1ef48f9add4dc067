/*
 * Stand-in for the shadowsocks core library (com.github.shadowsocks, not served here): its VPN
 * service. It opens no tunnel and moves no traffic; it only reports the states a real tunnel goes
 * through (Connecting -> Connected on start, Stopping -> Stopped on stop) to whoever observes
 * [TunnelService.state]. Declare it in the manifest with android.permission.BIND_VPN_SERVICE.
 */
package com.github.shadowsocks.bg

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.utils.DirectBoot

/** The states the tunnel reports, in the order it goes through them. */
enum class TunnelState { Idle, Connecting, Connected, Stopping, Stopped }

class TunnelService : VpnService() {

    /** Keeps the service (the system's VPN slot) while the tunnel reports it is up. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (currentState != TunnelState.Connecting && currentState != TunnelState.Connected) stopSelf()
        return START_NOT_STICKY
    }

    /** The user gave the VPN to another app or revoked it in the system settings. */
    override fun onRevoke() {
        stop(this)
    }

    companion object {
        private val mutableState = MutableLiveData(TunnelState.Idle)

        @Volatile
        private var currentState = TunnelState.Idle

        /** The last reported state; Idle until the first start. Values arrive on the main thread. */
        val state: LiveData<TunnelState> = mutableState

        /**
         * Starts the tunnel with the stored profile [profileId]. Reports Connecting, then
         * Connected once the profile is found, or Stopped when no such profile is stored. Every
         * report is posted to the main thread, so it comes after the caller's own work on it.
         */
        fun start(context: Context, profileId: Long) {
            report(TunnelState.Connecting)
            Handler(Looper.getMainLooper()).post {
                // A stop that came first wins
                if (currentState != TunnelState.Connecting) return@post
                val profile = PrivateDatabase.profileDao.getById(profileId)
                if (profile == null) {
                    report(TunnelState.Stopped)
                } else {
                    DirectBoot.profile = profile
                    context.startService(Intent(context, TunnelService::class.java))
                    report(TunnelState.Connected)
                }
            }
        }

        /** Stops the tunnel: reports Stopping, then Stopped. */
        fun stop(context: Context) {
            report(TunnelState.Stopping)
            Handler(Looper.getMainLooper()).post {
                context.stopService(Intent(context, TunnelService::class.java))
                report(TunnelState.Stopped)
            }
        }

        private fun report(newState: TunnelState) {
            currentState = newState
            Handler(Looper.getMainLooper()).post { mutableState.value = newState }
        }
    }
}
