/*
 * Factory function that returns a new LazyProvider on each call; INSTANCE is one shared instance
 * of the factory.
 */
package phonelogin.ui

public class StateHolderFactoryLambda : Function0<LazyProvider> {
    override fun invoke(): LazyProvider = LazyProvider()

    public companion object {
        public val INSTANCE: StateHolderFactoryLambda = StateHolderFactoryLambda()
    }
}
