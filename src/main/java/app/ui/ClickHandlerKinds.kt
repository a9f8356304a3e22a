/*
 * Dispatches one click by type, casting target to the page each type expects. Type 0 opens the
 * subscription management for a SubInfoActivity. Type 2 applies an option sheet's custom input.
 * Type 3 starts the login flow from the copywriting page. Any other type opens the member notice
 * page of a MultProductFragment.
 */
package app.ui

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.dialog.OptionPickerSheet
import app.login.listeners.LoginConfig
import app.login.listeners.LoginFlow
import app.login.listeners.OnCancelAction
import app.login.listeners.OnConfirmAction
import app.page.handlers.MediaPickerLauncher
import com.draritia.genie.R
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.CancelSubscribeCoroutine
import com.tools.pay.ui.SubInfoActivity

/** Types 0, 2, 3 and the rest of app.ui.ClickHandler, moved out: CancelSubscribeCoroutine.openHuaweiSubscription and MultProductFragment.openMemberNoticePage don't exist (those pages set their clicks inline), type 2 reads OptionPickerSheet's private members under older names (etCustomInput, validator, parser), type 3 needs app.login.listeners.{LoginFlow, LoginConfig, OnConfirmAction, OnCancelAction} (missing). */
class ClickHandlerKinds(private val type: Int, private val target: Any) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> CancelSubscribeCoroutine.openHuaweiSubscription(target as SubInfoActivity, view)
            2 -> {
                val sheetView = target as OptionPickerSheet
                val value = sheetView.binding.etCustomInput.text.toString().trim()
                val context = sheetView.context
                // When no slot is chosen (lastIndex -1), non-empty input does nothing, and only
                // empty input shows the toast.
                if (value.isNotEmpty() && sheetView.lastIndex != -1) {
                    // "input_method" is the service name of the input method manager. The keyboard
                    // closes before validation, so it also closes when the input is rejected.
                    val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(sheetView.binding.etCustomInput.windowToken, 0)
                    // A missing validator counts as a pass.
                    if (sheetView.validator?.invoke(value) ?: true) {
                        // If there is no parser, or it returns null, nothing changes and the input
                        // panel stays open.
                        val item = sheetView.parser?.invoke(value)
                        if (item != null) {
                            // The parsed item replaces the one in the custom slot, and both the
                            // sheet and its adapter then mark that slot as selected.
                            sheetView.items.set(sheetView.lastIndex, item)
                            sheetView.adapter.notifyItemChanged(sheetView.lastIndex)
                            sheetView.selectedIndex = sheetView.lastIndex
                            sheetView.adapter.setSelectedPosition(sheetView.lastIndex)
                            sheetView.binding.customInputPanel.visibility = android.view.View.GONE
                        }
                    }
                } else if (value.isEmpty()) {
                    android.widget.Toast.makeText(context, context.getString(R.string.custom_content_empty_toast), android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val fragment = target as CopyWritingExtractorFragment
                LoginFlow.start(fragment, LoginConfig(LoginFlow.defaultFlow, OnConfirmAction(), OnCancelAction()), MediaPickerLauncher(0, fragment), 8)
            }
            else -> MultProductFragment.openMemberNoticePage(target as MultProductFragment, view)
        }
    }
}
