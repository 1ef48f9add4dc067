/*
 * Checks SingleFlightInitializer through run, which takes an optional ready-check and a start
 * block given a completion callback. The tests show that a success is cached ahead of the
 * ready-check, that a ready-check answer skips the start, that concurrent callers share one start
 * and its failure, and that a failure allows a later start.
 */
package com.monetization.ads.mediation.base.initialize

import com.monetization.ads.mediation.base.initialize.SingleFlightInitializer.Result
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SingleFlightInitializerTest {

    /**
     * Throws ClassCastException when the result is not a Success, which fails the test.
     */
    private fun value(result: Result<String>) = (result as Result.Success).value

    @Test
    fun runStartsOnceThenReturnsTheCachedValue() = runBlocking {
        val init = SingleFlightInitializer<String>()
        var starts = 0
        assertEquals("sdk", value(init.run { done -> starts++; done(Result.Success("sdk")) }))
        // The cached success wins over the ready-check's "other", and the start block does not
        // run.
        assertEquals("sdk", value(init.run(resolveIfReady = { "other" }) { starts++ }))
        assertEquals(1, starts)

        // A resource that is already ready is taken without a start.
        assertEquals("ready", value(SingleFlightInitializer<String>().run({ "ready" }) { error("started") }))
    }

    @Test
    fun concurrentCallersJoinAndFailureAllowsRetry() = runBlocking<Unit> { withTimeout(5_000) {
        val init = SingleFlightInitializer<String>()
        var starts = 0
        var finish: ((Result<String>) -> Unit)? = null
        // UNDISPATCHED runs each caller until it suspends, so both callers have joined before
        // finish is called. finish holds the completion callback of the single start.
        val first = async(start = CoroutineStart.UNDISPATCHED) { init.run { starts++; finish = it } }
        val second = async(start = CoroutineStart.UNDISPATCHED) { init.run { starts++; finish = it } }
        finish!!(Result.Failure("no network"))
        assertTrue(first.await() is Result.Failure)
        assertTrue(second.await() is Result.Failure)
        assertEquals(1, starts)

        // A failed flight is not cached: the next call starts again, and a thrown start fails it.
        assertTrue(init.run { starts++; throw IllegalStateException() } is Result.Failure)
        assertEquals("sdk", value(init.run { starts++; it(Result.Success("sdk")) }))
        // The three starts are the shared flight, the thrown one and the successful one.
        assertEquals(3, starts)
    } }
}
