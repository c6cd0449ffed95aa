/*
 * Logs caught errors at error level with their message and stack trace.
 */
package logging

import android.util.Log

/**
 * Reports errors the app catches and goes on from: to the log.
 */
object ErrorReporter {

    fun report(error: Throwable) {
        Log.e("ErrorReporter", error.toString(), error)
    }
}
