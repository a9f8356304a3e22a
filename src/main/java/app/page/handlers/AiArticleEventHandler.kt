/*
 * Handles callback events for several screens, picked by kind, and returns Unit for each kind it
 * handles. Kind 0 takes an edited option item from the AI article form and writes its value into
 * the view model's params, userInput or selectedModel. It then copies the new selection onto the
 * item with the same holder factory in curOptionModList, so the stored list matches what was
 * edited. Kind 1 toasts a chosen student level on the debug screen, kind 2 forwards a copy request
 * on the result screen, and other kinds throw.
 */
package app.page.handlers

import android.widget.Toast
import app.dialog.StudentLevelConfigDialog
import app.event.Adapter
import app.viewmodel.OptionType
import com.draritia.genie.R
import app.event.CustomTextItem
import app.event.ModelItem
import app.event.SelectItem
import com.draritia.genie.presentation.page.AiArticleFragment
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.ResultFragment

class AiArticleEventHandler(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                val item = event as Adapter
                val fragment = target as AiArticleFragment
                val viewModel = fragment.mAiArticleViewModel
                val optionType = item.holderFactory
                // The param key may be null; a null key stops select and non-user-input text
                // values from reaching params.
                val type = optionType?.paramKey
                val params = viewModel.params
                // Store the edited value and copy it onto the matching entry of the current option list
                when (item) {
                    is SelectItem -> {
                        val selectedItem = item.curConfigOption
                        if (selectedItem != null) {
                            val value = selectedItem.value
                            // A select item changes nothing unless both the chosen value and the
                            // param key are present.
                            if (value != null && type != null) {
                                val itemType = item.holderFactory
                                params[type] = value
                                // firstOrNull gives null when no listed item shares this holder
                                // factory, and the cast below then throws instead of skipping.
                                val existing =
                                    viewModel.curOptionModList.firstOrNull { it.holderFactory == itemType }
                                (existing as SelectItem).curConfigOption = item.curConfigOption
                            }
                        }
                    }

                    is CustomTextItem -> {
                        val customInput = item.curString
                        if (customInput != null) {
                            val customType = item.holderFactory
                            // The identity check sends USER_INPUT text to viewModel.userInput
                            // rather than params, even when the item also has a param key.
                            if (customType === OptionType.USER_INPUT) {
                                viewModel.userInput = customInput
                                val existing =
                                    viewModel.curOptionModList.firstOrNull { it.holderFactory == customType }
                                (existing as CustomTextItem).curString = item.curString
                            } else if (type != null) {
                                params[type] = customInput
                                val existing =
                                    viewModel.curOptionModList.firstOrNull { it.holderFactory == customType }
                                (existing as CustomTextItem).curString = item.curString
                            }
                        }
                    }

                    is ModelItem -> {
                        val model = item.curConfigOption
                        if (model != null) {
                            val aiModel = model.value
                            // Unlike the other item types, a model choice bypasses params and goes
                            // only to selectedModel.
                            viewModel.selectedModel = aiModel
                            val type = item.holderFactory
                            val existing =
                                viewModel.curOptionModList.firstOrNull { it.holderFactory == type }
                            (existing as ModelItem).curConfigOption = item.curConfigOption
                        }
                    }
                }
            }

            1 -> {
                val option = event as StudentLevelConfigDialog.StudentLevelOption
                val activity = target as DebugActivity
                val text = "Student Level: " + option.value
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
            }

            2 -> {
                val fragment = target as ResultFragment
                val binding = fragment.binding
                // When copyLabel is disabled, the click is not forwarded and a toast with
                // str_creating is shown instead.
                if (binding.copyLabel.isEnabled) {
                    binding.copyLabel.performClick()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.str_creating),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // The last kind (NavControllerImpl.c) is in AiArticleEventHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
        // Because every handled kind returns Unit, callers cannot tell outcomes apart by the
        // return value.
        return Unit
    }
}
