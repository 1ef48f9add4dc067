/*
 * Ad entry mapped by Gson, with each property bound to a snake_case JSON key.
 */
package app.vpn.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The title and the description each come in a _ru and an _en variant.
 */
data class DeveemAdsModel(
    @SerializedName("url") val url: String,
    @SerializedName("action") val action: String,
    @SerializedName("title_ru") val titleRu: String,
    @SerializedName("title_en") val titleEn: String,
    @SerializedName("description_ru") val descriptionRu: String,
    @SerializedName("description_en") val descriptionEn: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("published") val published: Boolean,
    @SerializedName("app_id") val appId: String,
)
