/*
 * Holds one result: an optional body, a state code, a failure code and an optional exception;
 * empty() differs from the defaults only by state -1.
 */
package app.session

data class ResultState<out T>(
    val body: T? = null,
    val state: Int = 1,
    val failCode: Int = -1,
    val exception: Exception? = null,
) {
    object ResultStateFactory {
        fun <T> empty(): ResultState<T> {
            return ResultState(
                body = null,
                state = -1,
                failCode = -1,
                exception = null
            )
        }
    }
}
