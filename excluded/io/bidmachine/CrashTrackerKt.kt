/*
 * Defines the crash file format shared by the writer and the reader: one file per crash under
 * filesDir/bidmachine/crashes, with one "key=value" pair per line. saveCrashToFile writes four
 * lines: the session start time, the current time, the exception's message and its cause's
 * message. crashFiles lists that directory for CrashTracker, and parseCrash turns a file's text
 * back into a map.
 */
@file:JvmName("CrashTrackerKt")

package io.bidmachine

import android.content.Context
import java.io.File
import java.io.IOException

private const val CRASH_DEFAULT_MESSAGE = "Exception"
private const val CRASH_DEFAULT_EXTENDED_MESSAGE = "Unknown"
private const val CRASH_DIR_NAME = "bidmachine/crashes"

private const val CRASH_FILE_KEY_START_MS = "startMs"
private const val CRASH_FILE_KEY_FINISH_MS = "finishMs"
private const val CRASH_FILE_KEY_MESSAGE = "message"
private const val CRASH_FILE_KEY_EXTENDED_MESSAGE = "extendedMessage"
private const val CRASH_FILE_PARAMETER_DELIMITER = '='

internal fun Context.crashDir(): File {
    return File(filesDir, CRASH_DIR_NAME)
}

internal fun Context.crashFiles(): Array<File> {
    // listFiles returns null when the directory is missing or unreadable, so callers get an empty
    // array instead.
    return crashDir().listFiles() ?: emptyArray()
}

/**
 * Splitting with limit 2 keeps later '=' in the value, so "message=a=b" gives "message" to "a=b".
 * A line without '=' maps to "", the final newline adds a "" to "" entry, and a repeated key keeps
 * its last value.
 */
internal fun String.parseCrash(): Map<String, String> {
    return lineSequence()
        .map { textLine ->
            textLine
                .split(CRASH_FILE_PARAMETER_DELIMITER, limit = 2)
                .let { parameter ->
                    val key = parameter.getOrNull(0) ?: ""
                    val value = parameter.getOrNull(1) ?: ""
                    key to value
                }
        }
        .toMap()
}

@Throws(IOException::class)
internal fun Throwable.saveCrashToFile(applicationContext: Context) {
    // Returns without writing when the directory neither exists nor can be created.
    val crashDir = applicationContext.crashDir()
        .takeIf { it.exists() || it.mkdirs() }
        ?: return

    val startMs = SessionManager.get().sessionStartTime
    val finishMs = System.currentTimeMillis()
    val message = toErrorMessage().takeUnless { it.isNullOrBlank() } ?: CRASH_DEFAULT_MESSAGE
    val cause = this.cause
    // Only the direct cause feeds the extended message; with no cause, or a blank one, "Unknown"
    // is stored.
    val effectiveMessage = cause?.toErrorMessage()?.takeIf { it.isNotBlank() } ?: CRASH_DEFAULT_EXTENDED_MESSAGE

    val text = StringBuilder().apply {
        append("$CRASH_FILE_KEY_START_MS$CRASH_FILE_PARAMETER_DELIMITER$startMs\n")
        append("$CRASH_FILE_KEY_FINISH_MS$CRASH_FILE_PARAMETER_DELIMITER$finishMs\n")
        append("$CRASH_FILE_KEY_MESSAGE$CRASH_FILE_PARAMETER_DELIMITER$message\n")
        append("$CRASH_FILE_KEY_EXTENDED_MESSAGE$CRASH_FILE_PARAMETER_DELIMITER$effectiveMessage\n")
    }.toString()

    val file = File(crashDir, "crash_$finishMs.txt")
    file.outputStream().use { it.write(text.encodeToByteArray()) }
}

/**
 * Produces "ClassName: message", or just the class name when the message is empty; for
 * IllegalStateException("a\nb") the result is "java.lang.IllegalStateException: a b". Null input
 * or any failure gives null.
 */
private fun Throwable?.toErrorMessage(): String? {
    val throwable = this ?: return null
    return runCatching {
        val className = throwable.javaClass.name
        // The file keeps one entry per line, so the message's own line breaks become spaces.
        val message = throwable.message.orEmpty().lines().joinToString(" ")

        if (message.isEmpty()) className else "$className: $message"
    }.getOrNull()
}
