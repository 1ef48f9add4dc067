/*
 * Uncaught-exception handler that first tries to write the crash to a file, ignoring any failure
 * there. It then hands the exception to the previously installed handler, or ends the process with
 * status 1 when there was none.
 */
package io.bidmachine

import android.content.Context
import kotlin.system.exitProcess

class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { throwable.saveCrashToFile(applicationContext) }
        baseUncaughtExceptionHandler?.also {
            it.uncaughtException(thread, throwable)
        } ?: run {
            exitProcess(1)
        }
    }

}
