package app.click

import android.view.View
import app.dialog.OptionPickerSheet
import com.draritia.genie.R
import com.tools.pay.ui.SubInfoActivity

/** Ids 0 and 2 of ChatClickListener, moved out: SubInfoActivity sets this click inline (no open), and OptionPickerSheet confirms itself (its type argument, context and initialIndex are its own, private). */
class ChatClickListenerKinds(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            // Only id 0 takes this branch; any other id treats the target as the option sheet.
            0 -> SubInfoActivity.open(target as SubInfoActivity, v)
            else -> {
                // With 4 items and custom last, confirming index 3 returns initialIndex's item.
                // Confirming index 1 returns item 1 and stores 1 as initialIndex.
                val sheet = target as OptionPickerSheet
                // If the last item is the custom entry and it is selected, confirming reverts to
                // the previous choice instead of keeping custom.
                if (sheet.selectedIndex == sheet.lastIndex && sheet.items[sheet.lastIndex].label() == sheet.context.getString(
                        R.string.config_custom
                    )
                ) {
                    sheet.selectedIndex = sheet.initialIndex
                } else {
                    // Otherwise the selection becomes the new starting index for the next time the
                    // sheet opens.
                    sheet.initialIndex = sheet.selectedIndex
                }
                // Dismissed before onConfirm runs, so the callback finds the sheet already closed.
                sheet.dialog.dismiss()
                // Read after the possible revert, so the callback receives the reverted item in
                // the custom case.
                val confirmed = sheet.items[sheet.selectedIndex]
                sheet.onConfirm.invoke(confirmed)
            }
        }
    }
}
