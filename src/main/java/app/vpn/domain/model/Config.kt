/*
 * Holds a nullable config string and IP; published defaults to false.
 */
package app.vpn.domain.model

data class Config(
    val config: String? = null,
    val ip: String? = null,
    val published: Boolean? = false,
)
