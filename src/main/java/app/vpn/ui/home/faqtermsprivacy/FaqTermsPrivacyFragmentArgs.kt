/*
 * Holds the one required destination string for the FAQ/terms/privacy screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "destination". Both factory methods reject a
 * missing key or a null value with IllegalArgumentException, so every instance built through them
 * has a non-null destination.
 */
package app.vpn.ui.home.faqtermsprivacy

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FaqTermsPrivacyFragmentArgs(
    val destination: String,
) : NavArgs {
    /**
     * Round trip: Args("FAQ") gives a Bundle holding "destination" = "FAQ", and fromBundle turns
     * it back into Args("FAQ").
     */
    fun toBundle(): Bundle = Bundle().also {
        it.putString("destination", this.destination)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["destination"] = this.destination
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqTermsPrivacyFragmentArgs {
            bundle.setClassLoader(FaqTermsPrivacyFragmentArgs::class.java.classLoader)
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return FaqTermsPrivacyFragmentArgs(__destination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            FaqTermsPrivacyFragmentArgs {
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                // The handle's generic get is typed by the String? variable, so a non-String value
                // here is not converted to a string.
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException(
                            "Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return FaqTermsPrivacyFragmentArgs(__destination)
        }
    }
}
