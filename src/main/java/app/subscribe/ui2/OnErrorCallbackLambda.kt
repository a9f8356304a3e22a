/*
 * Reports any error as false to the optional callback, ignoring the Throwable.
 */
package app.subscribe.ui2

internal class OnErrorCallbackLambda(
    private val callback: ((Boolean) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) { callback?.invoke(false) }
}
