/*
 * Stand-in for Firebase Realtime Database (not served here): a path into the tree that
 * FirebaseDatabase reads from its JSON file.
 */
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val segments: List<String>,
) {
    /**
     * Reads the node once. The answer comes later on the main thread, as with the real library:
     * onDataChange with the node's snapshot (not existing when the node is absent), or onCancelled
     * when the data file cannot be read.
     */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post {
            val tree = try {
                database.readTree()
            } catch (e: Exception) {
                listener.onCancelled(DatabaseError(DatabaseError.UNAVAILABLE, "Cannot read the database file: $e"))
                return@post
            }
            var node = DataSnapshot(null, tree)
            for (segment in segments) node = node.child(segment)
            listener.onDataChange(node)
        }
    }
}
