package app.vpn.core.base

import io.deveem.tod.core.utils.Status
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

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
}
