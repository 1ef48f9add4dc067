/*
 * Installs crash capture and reports crash files left by earlier runs. reportAndInit launches
 * reportPendingCrashes on a background scope. On the first enabled call only, it wraps the current
 * default handler in BidMachineExceptionHandler, which writes new files. reportPendingCrashes
 * parses each file into a key/value map, sends it through trackCrash and deletes only the files it
 * read.
 */
package io.bidmachine

import android.content.Context
import android.text.TextUtils
import concurrency.DispatchersProvider
import io.bidmachine.protobuf.SdkCrashSignalConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tracking.TrackingError
import java.util.concurrent.atomic.AtomicBoolean

internal object CrashTracker {
    private val dispatchers = DispatchersProvider.DEFAULT
    private val scope: CoroutineScope =
        CoroutineScope(dispatchers.background + SupervisorJob())
    /**
     * Guards against a second install, which would wrap this handler around itself and save each
     * crash twice.
     */
    private val crashTrackerStarted = AtomicBoolean(false)

    @JvmStatic
    fun reportAndInit(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext: Context = context.applicationContext

        scope.launch {
            if (crashSignalConfig.crashTrackingEnabled) reportPendingCrashes(applicationContext)
        }

        // A disabled config neither reports nor installs; the launch above checks the same flag
        // inside the coroutine.
        if (!crashSignalConfig.crashTrackingEnabled || !crashTrackerStarted.compareAndSet(false, true)) return

        runCatching {
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                BidMachineExceptionHandler(
                    applicationContext = applicationContext,
                    baseUncaughtExceptionHandler = defaultHandler,
                )
            )
        }
    }

    /**
     * Keys match the lines written by saveCrashToFile; missing or non-numeric times become 0 and a
     * missing message becomes "Exception".
     */
    private fun trackCrash(parameters: Map<String, String>) {
        val extendedMessage = parameters["extendedMessage"] ?: "Unknown"
        BidMachineTrackingObject().trackEvent(
            TrackEventType.CrashReport,
            parameters["startMs"]?.toLongOrNull() ?: 0L,
            parameters["finishMs"]?.toLongOrNull() ?: 0L,
            null,
            null,
            TrackingError(
                104,
                parameters["message"] ?: "Exception",
                true,
                if (!TextUtils.isEmpty(extendedMessage)) TrackingError(-1, extendedMessage) else null,
            ),
        )
    }

    /**
     * Tries to report and delete all saved crash session objects.
     */
    fun reportPendingCrashes(applicationContext: Context) {
        applicationContext.crashFiles().forEach { file ->
            if (!file.isFile) return@forEach

            // A read failure gives false and keeps the file for a later attempt; parseCrash always
            // returns a map, so any readable file is reported and then deleted.
            val reportSent = runCatching { file.readText() }
                .getOrNull()?.let { content -> content.parseCrash() }
                ?.let { parameters ->
                    trackCrash(parameters)
                    true
                } ?: false
            if (reportSent) file.delete()
        }
    }
}
