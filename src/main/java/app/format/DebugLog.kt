/*
 * Logs a value's text through Android's log only while ConnectionState.active is true. debug and
 * error use a fixed tag.
 */
package app.format

import android.annotation.SuppressLint
import android.util.Log
import app.core.ConnectionState

@SuppressLint("LogNotTimber")
fun <T> logDebug(tag: String, value: T) {
    if (ConnectionState.active) {
        // A null value is logged as the text "null".
        Log.d(tag, value.toString())
    }
}

@SuppressLint("LogNotTimber")
fun <T> logError(tag: String, value: T) {
    if (ConnectionState.active) {
        Log.e(tag, value.toString())
    }
}

fun <T> debug(value: T) = logDebug("DG_LOG", value)
fun <T> error(value: T) = logError("DG_LOG", value)
