/*
 * Stateless factory object, usable wherever a () -> TimePriceViewModel is expected.
 */
package app.subscribe.ui2

// 每次调用都创建新的实例
internal object LazyHolder : () -> TimePriceViewModel {
    override fun invoke(): TimePriceViewModel = TimePriceViewModel()
}
