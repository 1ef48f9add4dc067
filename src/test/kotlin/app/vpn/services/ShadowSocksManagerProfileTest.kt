package app.vpn.services

import app.vpn.AppTestSupport
import app.vpn.data.local.SharedPreferences
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShadowSocksManagerProfileTest {

    private val manager = ShadowSocksManager(AppTestSupport.context, SharedPreferences(AppTestSupport.prefs()))

    private fun stored(link: String, name: String = "germany"): Profile? =
        manager.createProfile(link, name)?.let { PrivateDatabase.profileDao.getById(it) }

    @Test
    fun goodLinksBecomeStoredProfiles() {
        ShadowSocksManager.deleteAllProfiles()
        // SIP002 (base64url userinfo, plugin and name after the port)
        val sip = stored("ss://YWVzLTI1Ni1nY206c2VjcmV0@192.0.2.10:8388/?plugin=x#Paris")!!
        assertEquals(listOf("aes-256-gcm", "secret", "192.0.2.10", 8388), listOf(sip.method, sip.password, sip.host, sip.remotePort))
        // The stored name comes from the name argument, capitalised and prefixed, not from the
        // fragment after #.
        assertEquals("Connected - Germany", sip.name)
        // Legacy: the whole method:password@host:port encoded, inside other text
        val legacy = stored("config: ss://Y2hhY2hhMjAtaWV0Zi1wb2x5MTMwNTpwd0AxOTIuMC4yLjU6NDQz#x")!!
        assertEquals(listOf("chacha20-ietf-poly1305", "pw", "192.0.2.5", 443), listOf(legacy.method, legacy.password, legacy.host, legacy.remotePort))
        // Plain percent-encoded userinfo and an IPv6 host
        val plain = stored("ss://aes-128-gcm:p%40ss@[2001:db8::1]:8388")!!
        assertEquals(listOf("p@ss", "2001:db8::1"), listOf(plain.password, plain.host))
        // Only the first of several links is stored, next in order
        val first = stored("ss://YWVzLTI1Ni1nY206c2VjcmV0@192.0.2.1:1 ss://YWVzLTI1Ni1nY206c2VjcmV0@192.0.2.2:2")!!
        // Three profiles were stored after the delete, with orders 0 to 2, so this one gets
        // userOrder 3. Only the first link in the text is used.
        assertEquals(listOf("192.0.2.1", 3L), listOf(first.host, first.userOrder))
        // No profile at the following id shows the second link was not stored.
        assertNull(PrivateDatabase.profileDao.getById(first.id + 1))
    }

    @Test
    fun badLinksGiveNoProfile() {
        listOf(
            "",
            "https://192.0.2.10:8388",
            "ss://YWVzLTI1Ni1nY206c2VjcmV0@192.0.2.10", // no port
            "ss://YWVzLTI1Ni1nY206c2VjcmV0@192.0.2.10:70000", // port out of range
            "ss://bm9jb2xvbg@192.0.2.10:8388", // no method:password
            "ss://YWVzLTI1Ni1nY206c2VjcmV0", // legacy without host
        ).forEach { assertNull(it, manager.createProfile(it, "x")) }
    }
}
