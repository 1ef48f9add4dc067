/*
 * Stand-in for the shadowsocks core library (com.github.shadowsocks, not served here): a server
 * profile and the ss:// link parser. Parsing is real; nothing here opens a connection.
 */
package com.github.shadowsocks.database

import android.net.Uri
import android.util.Base64

/** One shadowsocks server: where it is, how to authenticate, and its place in the profile list. */
data class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "aes-256-gcm",
    var userOrder: Long = 0,
) {
    companion object {
        private val linkPattern = Regex("ss://[^\\s\"'<>]+", RegexOption.IGNORE_CASE)

        /**
         * Every ss:// link in [data] that parses, in order. Takes SIP002
         * `ss://base64url(method:password)@host:port[/][?plugin...]#name` (userinfo may also be
         * percent-encoded plain text) and the legacy `ss://base64(method:password@host:port)#name`.
         * Links that do not parse are skipped.
         */
        fun findAllUrls(data: CharSequence?): Sequence<Profile> =
            linkPattern.findAll(data ?: "").mapNotNull { parse(it.value) }

        private fun parse(link: String): Profile? {
            var body = link.substring("ss://".length)
            val name = body.substringAfter('#', "").let { if (it.isEmpty()) null else Uri.decode(it) }
            body = body.substringBefore('#').substringBefore('?').trimEnd('/')

            val credentials: String
            val hostPort: String
            val at = body.lastIndexOf('@')
            if (at >= 0) {
                // SIP002: only the userinfo is encoded
                val userInfo = body.substring(0, at)
                credentials = decodeBase64(userInfo)?.takeIf { ':' in it } ?: Uri.decode(userInfo)
                hostPort = body.substring(at + 1)
            } else {
                // Legacy: the whole "method:password@host:port" is encoded
                val plain = decodeBase64(body) ?: return null
                val plainAt = plain.lastIndexOf('@')
                if (plainAt < 0) return null
                credentials = plain.substring(0, plainAt)
                hostPort = plain.substring(plainAt + 1)
            }

            val method = credentials.substringBefore(':', "")
            val password = credentials.substringAfter(':', "")
            if (method.isEmpty() || password.isEmpty()) return null

            val host: String
            val portText: String
            if (hostPort.startsWith("[")) {
                // IPv6 literal: [2001:db8::1]:8388
                host = hostPort.substringAfter('[').substringBefore(']')
                portText = hostPort.substringAfter("]:", "")
            } else {
                host = hostPort.substringBeforeLast(':', "")
                portText = hostPort.substringAfterLast(':', "")
            }
            val port = portText.toIntOrNull()
            if (host.isEmpty() || port == null || port !in 1..65535) return null

            return Profile(name = name, host = host, remotePort = port, password = password, method = method)
        }

        /** Standard or URL-safe base64, padded or not; null when [text] is not base64 text. */
        private fun decodeBase64(text: String): String? {
            val normalized = text.replace('-', '+').replace('_', '/').trimEnd('=')
            if (normalized.isEmpty() || !normalized.all { it.isLetterOrDigit() || it == '+' || it == '/' }) return null
            if (normalized.length % 4 == 1) return null
            val padded = normalized + "=".repeat((4 - normalized.length % 4) % 4)
            return try {
                String(Base64.decode(padded, Base64.NO_WRAP), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
