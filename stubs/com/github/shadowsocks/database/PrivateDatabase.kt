/*
 * Stand-in for the shadowsocks core library (com.github.shadowsocks, not served here): its profile
 * database, kept in memory for the life of the process.
 */
package com.github.shadowsocks.database

/** Holds the one profile store. */
object PrivateDatabase {
    val profileDao = ProfileDao()
}

/** The profile table: ids start at 1 and are never reused within a process. */
class ProfileDao internal constructor() {
    private val profiles = LinkedHashMap<Long, Profile>()
    private var lastId = 0L

    /** Stores a copy of [profile] under a new id, which it returns. */
    @Synchronized
    fun create(profile: Profile): Long {
        val id = ++lastId
        profiles[id] = profile.copy(id = id)
        return id
    }

    /** A copy of the stored profile, or null when [id] is not stored. */
    @Synchronized
    fun getById(id: Long): Profile? = profiles[id]?.copy()

    /** The userOrder for the next profile (one past the highest), or null when none is stored. */
    @Synchronized
    fun nextOrder(): Long? = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)

    /** Removes every profile and returns how many there were. */
    @Synchronized
    fun deleteAll(): Int {
        val count = profiles.size
        profiles.clear()
        return count
    }
}
