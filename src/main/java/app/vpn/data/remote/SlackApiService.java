package app.vpn.data.remote;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SlackApiService {
    /**
     * Relative to the Retrofit base URL; the map is serialized as the request body.
     */
    @POST("services/WORKSPACE_ID/CHANNEL_ID/WEBHOOK_TOKEN")
    Object sendMessage(@Body Map<String, Object> map, Continuation<? super Response<ResponseBody>> continuation);
}
