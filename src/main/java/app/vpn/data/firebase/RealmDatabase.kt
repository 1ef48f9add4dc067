package app.vpn.data.firebase

import android.content.Context
import app.vpn.domain.model.Config
import app.vpn.domain.model.Release
import app.vpn.domain.model.ShadowSocksServer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

/**
 * Reads the app's data from the Firebase Realtime Database: the servers under "servers/<token>"
 * (one child per server, fields named as in [ShadowSocksServer]), the newest release under
 * "lastRelease" and the connection config under "config". Each read runs once and answers on the
 * main thread; a failed read is logged and answers nothing. [context] is the application context
 * the DI builds this from.
 */
class RealmDatabase(val context: Context) {

    private val database: FirebaseDatabase get() = FirebaseDatabase.getInstance()

    /** The servers published for [token], sorted by their order; empty when there are none. */
    fun getServers(token: String, onResult: (List<ShadowSocksServer>) -> Unit) =
        read("servers/$token") { node ->
            onResult(node.children.map { it.toServer() }.sortedBy { it.order })
        }

    /** The newest release, when the database holds one. */
    fun getLastRelease(onResult: (Release) -> Unit) = read("lastRelease") { node ->
        if (node.exists()) {
            onResult(
                Release(
                    versionCode = node.child("versionCode").getValue(Int::class.java) ?: 0,
                    versionName = node.string("versionName"),
                    force = node.child("force").getValue(Boolean::class.java) ?: false,
                    descriptionRu = node.string("descriptionRu"),
                    descriptionEn = node.string("descriptionEn"),
                ),
            )
        }
    }

    /** The connection config, when the database holds one. */
    fun getConfig(onResult: (Config) -> Unit) = read("config") { node ->
        if (node.exists()) {
            onResult(
                Config(
                    config = node.child("config").getValue(String::class.java),
                    ip = node.child("ip").getValue(String::class.java),
                    published = node.child("published").getValue(Boolean::class.java) ?: false,
                ),
            )
        }
    }

    private fun read(path: String, onData: (DataSnapshot) -> Unit) {
        database.getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)

            override fun onCancelled(error: DatabaseError) {
                Timber.tag("RealmDatabase").e("Reading %s failed: %s", path, error.message)
            }
        })
    }

    private fun DataSnapshot.string(name: String): String = child(name).getValue(String::class.java).orEmpty()

    /** A server node; its id falls back to the node's key. */
    private fun DataSnapshot.toServer() = ShadowSocksServer(
        id = child("id").getValue(String::class.java) ?: key.orEmpty(),
        order = child("order").getValue(Int::class.java) ?: 0,
        title = string("title"),
        titleRu = string("titleRu"),
        description = string("description"),
        descriptionRu = string("descriptionRu"),
        config = string("config"),
        flagUrl = string("flagUrl"),
        iconUrl = string("iconUrl"),
        load = string("load"),
        premium = child("premium").getValue(Boolean::class.java) ?: false,
        country = string("country"),
    )
}
