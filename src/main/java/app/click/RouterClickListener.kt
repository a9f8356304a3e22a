/*
 * Dispatches clicks by id: id 1 runs a callback passed in as the target, id 2 opens a model
 * picker, and any other id throws.
 */
package app.click

import android.view.View
import app.dialog.ModelPicker
import app.page.handlers.HomeModelProductHandler
import com.draritia.genie.presentation.page.AITextProcessFragment

class RouterClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            1 -> {
                // The target must be a no-argument function, or this cast fails.
                val callback = target as () -> Unit
                callback.invoke()
            }
            2 -> {
                val fragment = target as AITextProcessFragment
                // The picker starts on the current config's model, and the chosen value goes to a
                // new HomeModelProductHandler for this fragment.
                ModelPicker.ModelSelectorFactory.create(
                    fragment.requireContext(),
                    { HomeModelProductHandler(fragment, 0)(it) },
                    fragment.processViewModel.configRepository.currentConfig().model.value
                ).show()
            }
            // Ids 0, 3 and the rest (SubInfoActivity, SubRenewalNoticeDialog and HwLoginFrag clicks) are in RouterClickListenerKinds.
            else -> throw IllegalArgumentException("id $id")
        }
    }
}
