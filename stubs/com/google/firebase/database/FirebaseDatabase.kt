/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here).
 * The whole database tree is read from a JSON file, named by the JVM system property
 * "firebase.database.file" (e.g. -Dfirebase.database.file=run/servers.json, or
 * System.setProperty in a test). The file is read afresh on every query, so it may change between
 * queries. With the property unset the database is empty; a file that cannot be read or parsed
 * makes queries fail through ValueEventListener.onCancelled.
 */
package com.google.firebase.database

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File

class FirebaseDatabase private constructor() {

    /** A reference to the node at [path] ("a/b/c"; an empty path is the root). */
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    /** The current tree; null when the property is unset. Throws when the named file is unusable. */
    internal fun readTree(): JsonElement? {
        val path = System.getProperty(FILE_PROPERTY)?.takeIf { it.isNotBlank() } ?: return null
        return File(path).reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
    }

    companion object {
        /** The system property naming the JSON file that holds the tree. */
        const val FILE_PROPERTY = "firebase.database.file"

        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
