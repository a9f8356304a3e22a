/*
 * Factory function that returns a new NetworkStatus on every call; INSTANCE is one shared instance
 * of the factory.
 */
package phonelogin.ui

public class ServiceFactoryLambda : Function0<NetworkStatus> {
    override fun invoke(): NetworkStatus = NetworkStatus()

    public companion object {
        public val INSTANCE: ServiceFactoryLambda = ServiceFactoryLambda()
    }
}
