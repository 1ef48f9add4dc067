/*
 * Checks how BaseRepository.doRequest turns failures into error resources. An HTTP error response
 * gives its body text as message and its status code. An empty error body falls back to the raw
 * response's status message. A thrown IOException gets a network prefix and code 500, and an
 * HttpException gets an HTTP prefix and its own code. The repository is an empty anonymous
 * subclass because only the inherited doRequest is used.
 */
package app.vpn.core.base

import io.deveem.tod.core.utils.Status
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class BaseRepositoryTest {

    private val repository = object : BaseRepository() {}

    @Test
    fun httpErrorBecomesErrorResourceWithBodyAndCode() = runBlocking {
        val result = repository.doRequest<String> { Response.error(403, "channel archived".toResponseBody()) }

        assertEquals(Status.ERROR, result.status)
        assertEquals("channel archived", result.message)
        assertEquals(403, result.code)
        assertNull(result.body)
    }

    @Test
    fun emptyErrorBodyAndThrownFailuresMapToErrors() = runBlocking {
        // Response.error needs a raw okhttp response for its status line, and its message "Bad
        // Gateway" is what the empty-body case reports.
        val raw = okhttp3.Response.Builder().code(502).message("Bad Gateway").protocol(okhttp3.Protocol.HTTP_1_1)
            .request(okhttp3.Request.Builder().url("http://127.0.0.1/").build()).build()
        val empty = repository.doRequest<String> { Response.error("".toResponseBody(), raw) }
        assertEquals("Bad Gateway" to 502, empty.message to empty.code)

        val io = repository.doRequest<String> { throw IOException("timeout") }
        assertEquals("Network error occurred: timeout" to 500, io.message to io.code)

        val http = repository.doRequest<String> { throw HttpException(Response.error<String>("".toResponseBody(), raw)) }
        assertEquals("HTTP error occurred: HTTP 502 Bad Gateway" to 502, http.message to http.code)
        assertEquals(Status.ERROR, http.status)
    }
}
