/*
 * Sends a map, turned into JSON by Retrofit's Gson converter, to a Slack webhook.
 */
package app.vpn.data.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SlackApiService {
    /**
     * Relative path, resolved against the base URL that AppModule gives Retrofit.
     */
    @POST("services/WORKSPACE_ID/CHANNEL_ID/WEBHOOK_TOKEN")
    suspend fun sendMessage(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody?>
}
