/*
 * Runs repository calls through the OkHttp client and Retrofit that AppModule builds. The base-URL
 * system property points them at a MockWebServer on the loopback address. Each test queues canned
 * responses, then checks the recorded request's method, path and body, and how each reply maps to
 * a resource or a parsed model.
 */
package app.vpn.domain.repository

import app.vpn.data.remote.ApiService
import app.vpn.di.AppModule
import io.deveem.tod.core.utils.Status
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

/** The remote calls on Retrofit as AppModule's providers build it, against a local server. */
class RemoteCallsTest {

    /**
     * Port 0 lets the system choose a free port, and server.url later gives the real one.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }

    private fun retrofit(): Retrofit {
        // This is set before the module is built so the client targets this server; tearDown
        // clears it again.
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.url("/").toString())
        val module = AppModule()
        return module.provideRetrofit(module.provideMainOkHttpClient())
    }

    @After
    fun tearDown() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun slackSendMessagePostsTextAndMapsStatus() = runBlocking {
        val module = AppModule()
        val repository = SlackRepository(module.provideApiService(retrofit()))
        // Responses are served in order, so the first send gets 200 "ok" and the second gets 404
        // "no_team". The second must come back as an error carrying code 404 and the body text as
        // its message.
        server.enqueue(MockResponse().setBody("ok"))
        server.enqueue(MockResponse().setResponseCode(404).setBody("no_team"))

        val sent = repository.sendMessage("hello")
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/services/WORKSPACE_ID/CHANNEL_ID/WEBHOOK_TOKEN", request.path)
        assertEquals("{\"text\":\"hello\"}", request.body.readUtf8())
        assertEquals(Status.SUCCESS, sent.status)
        assertEquals("ok", sent.body?.string())

        val failed = repository.sendMessage("again")
        assertEquals(Status.ERROR, failed.status)
        assertEquals(404, failed.code)
        assertEquals("no_team", failed.message)
    }

    /** Nothing in the app builds DeveemAdsRepository, so it is built here on AppModule's Retrofit. */
    @Test
    fun deveemAdsAreReadFromTheirFile() = runBlocking {
        val repository = DeveemAdsRepository(retrofit().create(ApiService::class.java))
        server.enqueue(MockResponse().setBody("""[{"url":"u","action":"open","title_ru":"т","title_en":"Title",
            "description_ru":"о","description_en":"d","icon_url":"i","published":true,"app_id":"a"}]"""))

        // body()!! shows getKgAds returns the raw Retrofit Response. The JSON's snake_case keys
        // land in titleEn and published on the model.
        val ads = repository.getKgAds().body()!!
        assertEquals("/ads_kg_v1.json", server.takeRequest().path)
        assertEquals("Title", ads.single().titleEn)
        assertEquals(true, ads.single().published)
    }
}
