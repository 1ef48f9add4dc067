/*
 * Carries the single required destination string for the notifications screen and converts it to
 * and from a Bundle or a SavedStateHandle, both under the key "destination". Reading it back
 * through either companion factory throws IllegalArgumentException when the key is absent or holds
 * null. A round trip such as toBundle followed by fromBundle yields an equal instance, since the
 * data class compares by destination alone.
 */
package app.vpn.ui.boarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationsFragmentArgs(
    public val destination: String
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("destination", this.destination)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("destination", this.destination)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NotificationsFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so values are
            // unparcelled with the app's classes.
            bundle.classLoader = NotificationsFragmentArgs::class.java.classLoader
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                // A key that is present but maps to null is rejected, just like a missing key,
                // because destination is non-null.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return NotificationsFragmentArgs(__destination)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationsFragmentArgs {
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                // The indexed get takes its type from the String? variable, and the null check
                // below narrows it to String for the constructor.
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return NotificationsFragmentArgs(__destination)
        }
    }
}
