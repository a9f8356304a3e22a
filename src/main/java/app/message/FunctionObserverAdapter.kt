/*
 * Lets a plain function act as a LiveData Observer, forwarding each onChanged value to it.
 */
package app.message

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality follows the wrapped function, so two adapters around the same function are equal
     * and, through hashCode, hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
