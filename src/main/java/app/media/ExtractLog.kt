package app.media

import android.util.Log
import kotlinx.coroutines.CoroutineScope

// Log lines of the audio extraction, tagged with the coroutine they run in.
private const val TAG = "AudioExtractor"

internal fun String.logE(scope: CoroutineScope, error: Throwable? = null) {
    Log.e(TAG, "[${scope.coroutineContext}] $this", error)
}

internal fun String.logD(scope: CoroutineScope) {
    Log.d(TAG, "[${scope.coroutineContext}] $this")
}

internal fun logI(message: String, scope: CoroutineScope) {
    Log.i(TAG, "[${scope.coroutineContext}] $message")
}
