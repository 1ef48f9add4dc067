package app.vpn.core.extentions

import android.content.SharedPreferences

/** Writes one value of any supported preference type under a key. */
object PreferenceHelper {

    /**
     * Stores [value] with the putter of its type (String, Boolean, Int, Long, Float or a set of
     * strings); any other type throws IllegalArgumentException.
     */
    fun put(prefs: SharedPreferences, key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it as String }.toSet())
            else -> throw IllegalArgumentException("Unsupported preference type: ${value::class.java.name}")
        }
        editor.apply()
    }
}
