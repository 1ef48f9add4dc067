/*
 * Stand-in for the shadowsocks core library (com.github.shadowsocks, not served here): the results
 * a connection test reports.
 */
package com.github.shadowsocks.net

import java.io.IOException

object HttpsTest {
    /** Outcome of one connection test. */
    sealed class Status {
        /** The test URL answered as expected after [elapsed] milliseconds. */
        data class Success(val elapsed: Long) : Status()

        sealed class Error : Status() {
            /** The test URL answered with [code] instead of an empty 204/200. */
            data class UnexpectedResponseCode(val code: Int) : Error()

            /** The request failed with [e]. */
            data class IOFailure(val e: IOException) : Error()
        }
    }
}
