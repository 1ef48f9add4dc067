/*
 * Stand-in for the shadowsocks core library (com.github.shadowsocks, not served here): helpers the
 * app uses.
 */
package com.github.shadowsocks.utils

import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs [block] with this connection as receiver on the IO dispatcher. When the calling coroutine
 * is cancelled, the connection is disconnected, which ends a blocking read inside [block].
 */
suspend fun <T> HttpURLConnection.useCancellable(block: suspend HttpURLConnection.() -> T): T =
    coroutineScope {
        val work = async(Dispatchers.IO) { block() }
        try {
            work.await()
        } catch (e: CancellationException) {
            disconnect()
            throw e
        }
    }
