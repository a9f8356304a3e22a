/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted click.
 */
package phonelogin.support

import android.view.View
import kotlin.jvm.internal.Ref

class DebounceClickListener(
    val lastClickTime: Ref.LongRef,
    val intervalMillis: Long,
    val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater: with 500 ms and a last click at 1000, a click at 1400 is
        // dropped and one at 1600 runs.
        if (currentTime - lastClickTime.element > intervalMillis) {
            lastClickTime.element = currentTime
            action(v!!)
        }
    }
}
