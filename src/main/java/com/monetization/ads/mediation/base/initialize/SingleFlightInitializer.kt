/*
 * Runs one asynchronous initialization at a time and hands its outcome to every caller that
 * arrives meanwhile. run asks planRun, under the mutex, whether to return a cached value, await
 * the running attempt, or lead a new one by calling start. The leader's callback, or an exception
 * from start, goes through complete, which applies the result under the same mutex. A success is
 * cached, while a failure clears the attempt so the next call retries.
 */
package com.monetization.ads.mediation.base.initialize

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coordinates a single, thread-safe initialization flow for async resources.
 *
 * Concurrent callers share the same in-flight initialization. After success, the cached
 * value is returned immediately to subsequent callers.
 *
 * @param T Initialized resource type.
 */
internal class SingleFlightInitializer<T> {

    /**
     * Guards cachedValue, inFlightDeferred and activeFlightId for planRun and applyCompletion.
     */
    private val mutex = Mutex()
    /**
     * Applies completions later when complete finds the mutex busy.
     */
    private val completionScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob(),
    )
    @Volatile
    private var cachedValue: T? = null
    private var inFlightDeferred: CompletableDeferred<Result<T>>? = null
    private var activeFlightId: Int = 0

    sealed class Result<out T> {
        class Success<T>(val value: T) : Result<T>()
        class Failure(val cause: Any? = null) : Result<Nothing>()
    }

    sealed class RunPlan<out T> {
        class Immediate<T>(val result: Result<T>) : RunPlan<T>()
        class Join<T>(val deferred: CompletableDeferred<Result<T>>) : RunPlan<T>()
        class Lead<T>(
            val deferred: CompletableDeferred<Result<T>>,
            val flightId: Int,
        ) : RunPlan<T>()
    }

    suspend fun planRun(
        resolveIfReady: (() -> T?)?,
    ): RunPlan<T> = mutex.withLock {
        // A cached value is checked before a running attempt, so start never runs while a value is
        // cached or an attempt is in flight.
        cachedValue?.let { return@withLock RunPlan.Immediate(Result.Success(it)) }
        inFlightDeferred?.let { return@withLock RunPlan.Join(it) }

        // A non-null value from resolveIfReady is cached without starting an attempt, and null
        // leads to a new one.
        resolveIfReady?.invoke()?.let { ready ->
            cachedValue = ready
            return@withLock RunPlan.Immediate(Result.Success(ready))
        }

        val deferred = CompletableDeferred<Result<T>>()
        activeFlightId += 1
        inFlightDeferred = deferred
        RunPlan.Lead(deferred, activeFlightId)
    }

    suspend fun run(
        resolveIfReady: (() -> T?)? = null,
        start: ((Result<T>) -> Unit) -> Unit,
    ): Result<T> {
        when (val plan = planRun(resolveIfReady)) {
            is RunPlan.Immediate -> return plan.result
            is RunPlan.Join -> return plan.deferred.await()
            is RunPlan.Lead -> {
                try {
                    // The callback is a plain function, so complete cannot suspend.
                    start { result ->
                        complete(plan.flightId, plan.deferred, result)
                    }
                } catch (error: Throwable) {
                    // Does nothing if the callback already delivered a result, since the deferred
                    // is then no longer in flight.
                    complete(
                        plan.flightId,
                        plan.deferred,
                        Result.Failure(error),
                    )
                }
                return plan.deferred.await()
            }
        }
    }

    /**
     * Completes an in-flight lead deferred if it is still active ([flightId] and identity).
     *
     * @param flightId Generation from [planRun].
     * @param deferred Lead deferred to complete.
     * @param result Async result.
     * @return `true` if [deferred] is still the active, uncompleted lead and may be completed.
     */
    private fun applyCompletion(
        flightId: Int,
        deferred: CompletableDeferred<Result<T>>,
        result: Result<T>,
    ): Boolean {
        // Example: lead 1 completes with Success(v) and inFlightDeferred becomes null, so a second
        // callback for lead 1 fails this check and is dropped.
        if (flightId != activeFlightId || inFlightDeferred !== deferred) return false
        if (deferred.isCompleted) return false
        when (result) {
            is Result.Success -> cachedValue = result.value
            is Result.Failure -> Unit
        }
        inFlightDeferred = null
        return true
    }

    private fun complete(
        flightId: Int,
        deferred: CompletableDeferred<Result<T>>,
        result: Result<T>,
    ) {
        // If the mutex is held, for example by planRun, the same check runs in a launched
        // coroutine instead of blocking.
        if (mutex.tryLock()) {
            try {
                if (applyCompletion(flightId, deferred, result)) {
                    deferred.complete(result)
                }
            } finally {
                mutex.unlock()
            }
        } else {
            completionScope.launch {
                mutex.withLock {
                    if (applyCompletion(flightId, deferred, result)) {
                        deferred.complete(result)
                    }
                }
            }
        }
    }
}
