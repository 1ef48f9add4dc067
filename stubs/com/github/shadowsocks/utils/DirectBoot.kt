/*
 * Stand-in for the shadowsocks core library (com.github.shadowsocks, not served here): the copy of
 * the running profile kept for start before the user unlocks the device.
 */
package com.github.shadowsocks.utils

import com.github.shadowsocks.database.Profile

object DirectBoot {
    /** The profile the tunnel last started with, kept so a boot-time start could reuse it. */
    @Volatile
    var profile: Profile? = null

    /** Forgets the kept profile (its row may be gone after the profiles are deleted). */
    fun clean() {
        profile = null
    }
}
