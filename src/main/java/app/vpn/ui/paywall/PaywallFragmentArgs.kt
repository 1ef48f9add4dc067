/*
 * Holds the paywall screen's two optional string navigation arguments, source and serverKey, and
 * converts them to and from a Bundle or a SavedStateHandle under those same key names. Both
 * default to null.
 */
package app.vpn.ui.paywall

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaywallFragmentArgs(
    val source: String? = null,
    val serverKey: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("source", source)
        putString("serverKey", serverKey)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("source", source)
        set("serverKey", serverKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PaywallFragmentArgs::class.java.classLoader
            // A missing key gives null, the same as the constructor default, so absent and
            // explicit null look alike.
            return PaywallFragmentArgs(
                source = if (bundle.containsKey("source")) bundle.getString("source") else null,
                serverKey = if (bundle.containsKey("serverKey")) bundle.getString("serverKey") else null
            )
        }

        /**
         * Reads the same keys from a SavedStateHandle; each value is null when its key is absent.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = PaywallFragmentArgs(
            source = if (savedStateHandle.contains("source")) savedStateHandle["source"] else null,
            serverKey = if (savedStateHandle.contains("serverKey")) savedStateHandle["serverKey"] else null
        )
    }
}
