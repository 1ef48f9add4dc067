/*
 * Reports ANRs that the system recorded for this app's process since the previous SDK start.
 * initAndReport saves the current start time in persistent storage and passes the earlier stored
 * time to reportHistoricalAnrs. That method reads the process exit history on a background
 * coroutine. It sends each ANR newer than that time, oldest first, through trackAnr. When tracking
 * is disabled the stored time is reset to 0, so the next enabled start reports nothing, because
 * reportHistoricalAnrs returns on a non-positive cutoff.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.text.TextUtils
import concurrency.DispatchersProvider
import io.bidmachine.protobuf.SdkCrashSignalConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tracking.TrackingError

internal object AnrTracker {
    private const val DEFAULT_LABEL = "ANR"
    private const val KEY_ANR_TRACKER_START_TIME = "anr_tracker_start_time"
    private val dispatchers = DispatchersProvider.DEFAULT
    /**
     * SupervisorJob keeps one failed report coroutine from cancelling the scope, so later launches
     * still run.
     */
    private val scope: CoroutineScope =
        CoroutineScope(dispatchers.background + SupervisorJob())

    @JvmStatic
    fun initAndReport(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext: Context = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            // Reading happens before the write below so the cutoff is the previous start, not this
            // one; with a stored 1000 and a current 5000, ANRs with timestamps above 1000 are
            // reported.
            val previousStartTime = applicationContext.loadAllTimeStorage()
                .getLong(KEY_ANR_TRACKER_START_TIME, 0L)
            val currentStartTime = System.currentTimeMillis()
            applicationContext.loadAllTimeStorage().putLong(KEY_ANR_TRACKER_START_TIME, currentStartTime)
            reportHistoricalAnrs(applicationContext, previousStartTime)
        } else {
            applicationContext.loadAllTimeStorage().putLong(KEY_ANR_TRACKER_START_TIME, 0L)
        }
    }

    /**
     * Reports a single ANR as a [TrackEventType.AnrReport] event.
     *
     * @param message The ANR description; "ANR" is used when it is null.
     * @param startMs The start time of the event in milliseconds.
     * @param finishMs The finish time of the event in milliseconds.
     */
    internal fun trackAnr(message: String?, startMs: Long, finishMs: Long) {
        BidMachineTrackingObject().trackEvent(
            TrackEventType.AnrReport,
            startMs,
            finishMs,
            null,
            null,
            TrackingError(
                104,
                message ?: DEFAULT_LABEL,
                true,
                // No stack text is attached to ANR reports.
                if (!TextUtils.isEmpty(null)) TrackingError(-1, null) else null,
            ),
        )
    }

    fun reportHistoricalAnrs(applicationContext: Context, lastSessionStart: Long) {
        // The exit-reason API exists only from Android 11 (R), and a cutoff of 0 means there was
        // no earlier enabled start to compare against.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || lastSessionStart <= 0) return
        val activityManager = runCatching {
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        }.getOrNull()
        if (activityManager != null) {
            scope.launch {
                runCatching {
                    // A pid of 0 matches all processes and a maxNum of 0 asks for every stored
                    // record; any exception yields null and nothing is reported.
                    activityManager.getHistoricalProcessExitReasons(applicationContext.packageName, 0, 0)
                }.getOrNull()
                    ?.filter { it.reason == ApplicationExitInfo.REASON_ANR && it.timestamp > lastSessionStart }
                    ?.sortedBy { it.timestamp }
                    ?.forEach { trackAnr(it.description, it.timestamp, it.timestamp) }
            }
        }
    }
}
