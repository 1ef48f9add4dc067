/*
 * Covers two ShadowSocksManager operations. testConnection reports through a callback whether a
 * connection answered 204. deleteAllProfiles empties the profile database and the direct-boot
 * copy. The callback is bridged to the test thread with a CompletableFuture, so each check waits
 * at most ten seconds.
 */
package app.vpn.services

import app.vpn.AppTestSupport
import app.vpn.data.local.SharedPreferences
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.utils.DirectBoot
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.InetAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShadowSocksManagerConnectionTest {

    private val manager = ShadowSocksManager(AppTestSupport.context, SharedPreferences(AppTestSupport.prefs()))

    private fun test(server: MockWebServer): Pair<Boolean, String?> {
        val result = CompletableFuture<Pair<Boolean, String?>>()
        // Each call opens a new connection, so each one takes the next queued response.
        val conn = server.url("/generate_204").toUrl().openConnection() as HttpURLConnection
        manager.testConnection(conn) { ok, message -> result.complete(ok to message) }
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun testConnectionReportsSuccessOnlyFor204() {
        MockWebServer().use { server ->
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            server.enqueue(MockResponse().setResponseCode(204))
            server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
            assertEquals(true to null, test(server))
            // A non-204 status gives false, with a message built from the response message and the
            // code.
            assertEquals(false to "responseMessage: Server Error (code: 500)", test(server))
        }
    }

    @Test
    fun deleteAllProfilesEmptiesTheStoreAndTheBootCopy() {
        // createProfile returns the new profile's id, and the not-null assertion fails the test if
        // the link is rejected.
        val id = manager.createProfile("ss://YWVzLTI1Ni1nY206ZnJlZS10d28tZXhhbXBsZQ@192.0.2.20:8388#Spain", "spain")!!
        DirectBoot.profile = PrivateDatabase.profileDao.getById(id)
        assertNotNull(DirectBoot.profile)

        ShadowSocksManager.deleteAllProfiles()

        assertNull(PrivateDatabase.profileDao.getById(id))
        // A null nextOrder is checked as the sign that no profile is left at all, not just this
        // row.
        assertNull(PrivateDatabase.profileDao.nextOrder())
        assertNull(DirectBoot.profile)
    }
}
