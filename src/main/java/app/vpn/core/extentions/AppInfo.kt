package app.vpn.core.extentions

import android.os.Build

object AppInfo {
    /** The OS and device, e.g. "Android 14 (API 34) | Google Pixel 7". */
    fun deviceInfo(): String =
        "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}) | ${Build.MANUFACTURER} ${Build.MODEL}"
}
