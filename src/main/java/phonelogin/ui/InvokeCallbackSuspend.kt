package phonelogin.ui

public class InvokeCallbackSuspend(

    public val holder: LoginCallbackSet,
) {
    /**
     * Returns null without doing anything when no success handler is set.
     */
    public suspend fun run(): Any? = holder.successHandler?.invoke()
}
