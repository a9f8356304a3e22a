/*
 * Turns an error callback into a no-argument call, discarding the throwable.
 */
package app.subscribe.ui2

/**
 * 错误回调适配器
 * 将错误转换为无参回调
 */
class ErrorCallbackAdapter(
    private val callback: (() -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback?.invoke()
    }
}
