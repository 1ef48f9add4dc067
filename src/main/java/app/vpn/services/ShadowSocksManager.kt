/*
 * Manages Shadowsocks profiles and the VPN tunnel for the app's servers. createProfile parses a
 * server URI into profiles and stores the first one in the private database, returning the new id
 * that start later hands to TunnelService. deleteAllProfiles clears that database and the
 * direct-boot data. start also records a free-use end time in shared preferences for non-premium
 * users. testConnection checks a URL on a global coroutine, keeps the Job in runningTest and
 * reports the result through the callback.
 */
package app.vpn.services

import android.content.Context
import android.os.SystemClock
import app.vpn.data.local.SharedPreferences
import app.vpn.domain.model.ShadowSocksServer
import com.github.shadowsocks.bg.TunnelService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.net.HttpsTest.Status
import com.github.shadowsocks.utils.DirectBoot
import com.github.shadowsocks.utils.useCancellable
import io.deveem.vpn.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection

class ShadowSocksManager(val context: Context, val prefs: SharedPreferences) {

    /**
     * Holds the Job of the latest testConnection call; each call replaces it, and nothing in this
     * class cancels it.
     */
    var runningTest: Job? = null

    companion object {
        @JvmStatic
        fun deleteAllProfiles() {
            PrivateDatabase.profileDao.deleteAll()
            DirectBoot.clean()
        }
    }

    /**
     * Returns null when the URI yields no profiles or when parsing or storing throws; otherwise it
     * returns the database id of the stored profile.
     */
    fun createProfile(uri: String, name: String): Long? {
        try {
            val profiles = Profile.findAllUrls(uri).toList()
            if (profiles.isEmpty()) {
                return null
            }

            // The loop returns inside its first pass, so only the first profile parsed from the
            // URI is stored.
            for (profile in profiles) {
                // Only the first character is title-cased; for example, a name of "frankfurt"
                // gives the connected label followed by " - Frankfurt".
                profile.name = context.getString(R.string.connected) + " - " + name.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase() else it.toString()
                }
                // The id is cleared before create, and the id that create returns is then written
                // back onto the profile object.
                profile.id = 0
                // nextOrder can return null, for instance on an empty table, and in that case the
                // profile gets order 0.
                profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0

                val profileId = PrivateDatabase.profileDao.create(profile)
                profile.id = profileId
                return profileId
            }
            Timber.tag("ShadowSocksManager").d(context.getString(R.string.action_import_msg))
        } catch (ex: Exception) {
            Timber.d(ex)
            return null
        }
        return null
    }

    /**
     * Starts the VPN with [server]'s profile; the tunnel then reports Connecting -> Connected (or
     * Stopped when the server has no stored profile). A free user's connection gets its end time in
     * connectionTTL, ConnectionTimeFree seconds from now, unless an earlier end time is still
     * pending.
     */
    fun start(server: ShadowSocksServer) {
        val now = System.currentTimeMillis()
        if (!prefs.premiumPurchased && prefs.connectionTTL <= now) {
            // The stored value is in seconds and is multiplied by 1000 to get milliseconds; with
            // the default of 3600 the end time becomes now plus 3,600,000 ms.
            prefs.connectionTTL = now + prefs.prefs.getLong("ConnectionTimeFree", 3600L) * 1000L
        }
        // Stored ids start at 1, so 0 names no profile
        TunnelService.start(context, server.profileId ?: 0L)
    }

    /** Stops the VPN; the tunnel reports Stopping -> Stopped. */
    fun stop() {
        TunnelService.stop(context)
    }

    fun testConnection(conn: HttpURLConnection, callback: (Boolean, String?) -> Unit) {
        // The coroutine is not tied to any lifecycle, and GlobalScope.launch with no dispatcher
        // runs on Dispatchers.Default, so the callback is invoked off the main thread.
        runningTest = GlobalScope.launch {
            conn.useCancellable {
                try {
                    val start = SystemClock.elapsedRealtime()
                    // Reading responseCode sends the request and waits for the status, so elapsed
                    // covers the whole round trip up to the response headers.
                    val code = responseCode
                    val elapsed = SystemClock.elapsedRealtime() - start
                    // 204, or 200 with an empty body, counts as a working connection
                    when {
                        code == HttpURLConnection.HTTP_NO_CONTENT || code == HttpURLConnection.HTTP_OK && contentLengthLong == 0L -> {
                            Status.Success(elapsed)
                            callback(true, null)
                        }
                        else -> {
                            // The message includes both the status text and the code, so the
                            // caller can show why the check failed.
                            callback(false, "responseMessage: $responseMessage (code: $responseCode)")
                            Status.Error.UnexpectedResponseCode(code)
                        }
                    }
                } catch (e: IOException) {
                    callback(false, "IOException: ${e.message}")
                    Status.Error.IOFailure(e)
                } finally {
                    // Runs after a success, a failure or an IOException, so the connection is
                    // always released once the check ends.
                    disconnect()
                }
            }
        }
    }
}
