package phonelogin.util

/**
 * Suspends the caller for the given milliseconds (kotlinx.coroutines' delay).
 */
object DelayUtil {
    /**
     * The wait can be cancelled: a cancelled caller ends with a CancellationException.
     */
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
