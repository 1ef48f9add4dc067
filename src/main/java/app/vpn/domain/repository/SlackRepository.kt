package app.vpn.domain.repository

import app.vpn.core.base.BaseRepository
import app.vpn.data.remote.SlackApiService

class SlackRepository(val apiService: SlackApiService) : BaseRepository() {

    /**
     * Wrapped in doRequest from BaseRepository; the request body carries only the "text" key.
     */
    suspend fun sendMessage(message: String) = doRequest {
        val body = HashMap<String, Any>().apply { put("text", message) }
        apiService.sendMessage(body)
    }

}
