/*
 * Ad color themes, each carrying a lowercase string value.
 */
package com.yandex.mobile.ads.common

public enum class AdTheme(
    private val value: String
) {

    /**
     * Light theme
     */
    LIGHT(value = "light"),

    /**
     * Dark theme
     */
    DARK(value = "dark")
}
