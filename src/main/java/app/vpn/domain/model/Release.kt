/*
 * Holds a version code and name, a force flag and two description texts.
 */
package app.vpn.domain.model

data class Release(
    val versionCode: Int, val versionName: String,
    val force: Boolean,
    val descriptionRu: String,
    val descriptionEn: String,
)
