/*
 * Retrofit interface with three suspending GET calls, each returning the full HTTP Response for a
 * JSON list of ad entries.
 */
package app.vpn.data.remote

import app.vpn.domain.model.DeveemAdsModel
import retrofit2.Response
import retrofit2.http.GET

interface ApiService {

    @GET("ads_global_vpn_v1.json")
    suspend fun getGlobalAds(): Response<List<DeveemAdsModel>>

    @GET("ads_kg_v1.json")
    suspend fun getKgAds(): Response<List<DeveemAdsModel>>

    @GET("ads_taino_vpn_v1.json")
    suspend fun getTainoAds(): Response<List<DeveemAdsModel>>
}
