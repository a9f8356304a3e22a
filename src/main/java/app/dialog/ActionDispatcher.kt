/*
 * Routes a one-argument callback to one of several actions, chosen by the integer kind fixed at
 * construction. Each action casts the stored target, and where needed the incoming value, to the
 * type it needs.
 */
package app.dialog

import androidx.navigation.fragment.findNavController
import app.page.handlers.AccountFragment
import com.draritia.genie.presentation.page.HistoryFragment
import com.base.subscribe.bean.ProductEntity

class ActionDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 (CacheEntry's second selection), 1 (an older optimise intensity picker) and 4 (NavGraphNavigator.c) are in ActionDispatcherKinds.
            0, 1, 4 -> throw IllegalArgumentException("kind $kind")
            2 -> {
            val self = target as HistoryFragment
            self.findNavController().popBackStack()
            Unit
        }
            3 -> {
            // The value must be a Boolean. Any other type, including null, makes this cast throw.
            val flag = value as Boolean
            (target as AccountFragment).isVisibleToUser = flag
            Unit
        }
            else -> ProductEntity.storeTimerTag(value as String, target as Array<String>)
        }
    }
}
