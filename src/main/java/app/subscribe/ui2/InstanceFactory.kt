/*
 * Singleton factory that returns a new ProductStateHolder on every call.
 */
package app.subscribe.ui2

/**
 * 实例工厂
 */
object InstanceFactory : () -> ProductStateHolder {

    override fun invoke(): ProductStateHolder {
        return ProductStateHolder()
    }
}
