/*
 * Stand-in for Firebase Realtime Database (not served here): why a read failed.
 */
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String) {

    override fun toString(): String = "DatabaseError: $message"

    companion object {
        /** The database (here: its data file) could not be reached. */
        const val UNAVAILABLE = -10
    }
}
