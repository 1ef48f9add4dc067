/*
 * Describes a server entry. order defaults to 0 and premium to false, and profileId is the only
 * nullable field, defaulting to null.
 */
package app.vpn.domain.model

data class ShadowSocksServer(
    val id: String,
    val order: Int = 0,
    val title: String,
    val titleRu: String,
    val description: String,
    val descriptionRu: String,
    val config: String,
    val flagUrl: String,
    val iconUrl: String,
    val load: String,
    val premium: Boolean = false,
    val country: String,
    val profileId: Long? = null
)
