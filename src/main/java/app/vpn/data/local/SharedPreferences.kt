package app.vpn.data.local

import android.content.Context
import android.content.res.Configuration

import com.google.gson.Gson

import java.util.Locale

/**
 * The app's one settings store over the "VPN" preferences file the DI opens. Keys without a
 * member here (e.g. "FirstLaunch", "server_token") are read and written through [prefs].
 */
class SharedPreferences(val prefs: android.content.SharedPreferences) {

    var premiumPurchased: Boolean
        get() = prefs.getBoolean(KEY_PREMIUM_PURCHASED, false)
        set(value) = prefs.edit().putBoolean(KEY_PREMIUM_PURCHASED, value).apply()

    /** "admob", "yandex", "inmobi" or "none"; AdManager chooses the interstitial source by it. */
    var adsProvider: String
        get() = prefs.getString(KEY_ADS_PROVIDER, null) ?: "admob"
        set(value) = prefs.edit().putString(KEY_ADS_PROVIDER, value).apply()

    /** Language code the language dialogs store, e.g. "en" or "ru". */
    var appLanguage: String
        get() = prefs.getString(KEY_APP_LANGUAGE, null) ?: "en"
        set(value) = prefs.edit().putString(KEY_APP_LANGUAGE, value).apply()

    /** Absolute end time of the free connection in epoch milliseconds; 0 when none is running. */
    var connectionTTL: Long
        get() = prefs.getLong(KEY_CONNECTION_TTL, 0L)
        set(value) = prefs.edit().putLong(KEY_CONNECTION_TTL, value).apply()

    /** Stores [code] as [appLanguage] and applies it to [context]'s resources at once. */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, code: String) {
        appLanguage = code
        val locale = Locale.forLanguageTag(code)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun isSupportEnabled(): Boolean = prefs.getBoolean(KEY_SUPPORT_ENABLED, false)

    /** Package names PackageAdapter stored as a JSON list; empty when none or unreadable. */
    fun loadAllowedApps(): List<String> {
        val json = prefs.getString(KEY_ALLOWED_APPS, null) ?: return emptyList()
        return try {
            Gson().fromJson(json, Array<String>::class.java)?.toList() ?: emptyList()
        } catch (e: com.google.gson.JsonParseException) {
            emptyList()
        }
    }

    fun encodeSettings(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** Stores a copy, so later changes to [value] do not reach the stored set. */
    fun encodeSettings(key: String, value: Set<String>) {
        prefs.edit().putStringSet(key, HashSet(value)).apply()
    }

    fun decodeSettingsBool(key: String, defaultValue: Boolean): Boolean =
        prefs.getBoolean(key, defaultValue)

    companion object {
        private const val KEY_PREMIUM_PURCHASED = "PremiumPurchased"
        private const val KEY_ADS_PROVIDER = "AdsProvider"
        private const val KEY_APP_LANGUAGE = "AppLanguage"
        private const val KEY_CONNECTION_TTL = "ConnectionTTL"
        private const val KEY_SUPPORT_ENABLED = "SupportEnabled"
        private const val KEY_ALLOWED_APPS = "AllowedVpnApps"
    }
}
