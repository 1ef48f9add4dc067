/*
 * Wraps a suspending Retrofit call in a Resource holding status, body, message and code, so
 * callers branch on status instead of catching. Successes carry no code. Non-2xx replies keep the
 * server's code, and exceptions other than cancellation become error results.
 */
package app.vpn.core.base

import io.deveem.tod.core.utils.Resource
import io.deveem.tod.core.utils.Status

import java.io.IOException
import java.net.HttpURLConnection

import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException
import retrofit2.Response

abstract class BaseRepository {
    /**
     * Every failure but cancellation becomes a Resource instead of a thrown exception; on success
     * body may still be null.
     */
    suspend fun <T : Any> doRequest(call: suspend () -> Response<T?>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                Resource(
                    status = Status.SUCCESS,
                    body = response.body(),
                    message = null,
                    code = null
                )
            } else {
                // Prefers the error body text, falling back to the status message when the body is
                // missing or empty; e.g. a 404 with an empty body yields the reply's reason
                // phrase.
                val errorMsg = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.message()
                Resource(
                    status = Status.ERROR,
                    body = null,
                    message = errorMsg ?: "Unknown error occurred",
                    code = response.code()
                )
            }
        } catch (e: IOException) {
            // Transport failures have no HTTP status, so 500 keeps code non-null.
            Resource(
                status = Status.ERROR,
                body = null,
                message = "Network error occurred: ${e.localizedMessage}",
                code = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        } catch (e: HttpException) {
            Resource(
                status = Status.ERROR,
                body = null,
                message = "HTTP error occurred: ${e.localizedMessage}",
                code = e.code()
            )
        } catch (e: CancellationException) {
            // A cancelled caller stays cancelled instead of receiving an error result.
            throw e
        } catch (e: Exception) {
            // This catch-all must stay after the CancellationException rethrow; placed earlier, it
            // would turn cancellation into an error result.
            Resource(
                status = Status.ERROR,
                body = null,
                message = "Unexpected error occurred: ${e.localizedMessage}",
                code = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }
}
