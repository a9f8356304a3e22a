package app.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.draritia.genie.presentation.page.HistoryFragment

/**
 * One callback class serving several screens; kind picks the branch and target must be of the type
 * that branch casts to, or the cast throws.
 */
class FragmentDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Kind 0 (CacheEntry's first selection), kind 2 (an older optimise word-count picker) and the last kind (TypeReference.a) are in FragmentDispatcherKinds.
        return when (kind) { 1 -> {
            val self = target as AITextProcessFragment
            val optimize = self.process
              // The current process is passed under the key "function" so the history screen can
              // read which function it was opened from.
              val bundle = Bundle().also { it.putParcelable("function", optimize) }
            self.findNavController().navigate(R.id.action_aiTextProcessFragment_to_historyFragment, bundle)
        }
        3 -> {
            val params = value as List<*>?
            val self = target as HistoryFragment
            // A null or empty list shows the empty group and clears the adapter's items.
            if (params.isNullOrEmpty()) {
                self.binding.groupEmpty.visibility = View.VISIBLE
                self.adapter?.apply {
                    this.items = emptyList<Nothing>()
                    notifyDataSetChanged()
                }
            } else {
                self.binding.groupEmpty.visibility = View.GONE
                self.adapter?.apply {
                    if (params!=null)this.items = params as List<Nothing>
                    // The whole list is replaced, so every row is redrawn.
                    notifyDataSetChanged()
                }
            }
            Unit
        }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
