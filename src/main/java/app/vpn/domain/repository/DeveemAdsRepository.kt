/*
 * Forwards each ad request straight to ApiService and returns its Response unchanged, so callers
 * check the HTTP status and body.
 */
package app.vpn.domain.repository

import app.vpn.data.remote.ApiService
import app.vpn.domain.model.DeveemAdsModel
import retrofit2.Response

class DeveemAdsRepository(
    private val apiService: ApiService
) {
    suspend fun getGlobalAds(): Response<List<DeveemAdsModel>> {
        return apiService.getGlobalAds()
    }

    suspend fun getKgAds(): Response<List<DeveemAdsModel>> {
        return apiService.getKgAds()
    }

    suspend fun getTainoAds(): Response<List<DeveemAdsModel>> {
        return apiService.getTainoAds()
    }
}
