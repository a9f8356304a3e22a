/*
 * Turns one click into one of three actions chosen by kind, casting the held target to the screen
 * that kind expects. Kind 0 counts taps on the about screen and, past five, either grants test VIP
 * in a coroutine or offers to clear VIP in a confirm dialog. Kind 1 saves the result fragment's
 * input as a writing record, and any other kind dismisses a login warning dialog. A target that
 * does not match its kind fails with ClassCastException.
 */
package app.page.handlers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.PayUtils2
import app.callback.ChatCallbackDispatcher
import app.db.entity.WritingRecord
import app.pay.ui.PayConfirmDialog
import app.session.UserStore
import app.viewmodel.saveWritingRecordCoroutine
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AboutActivity
import com.draritia.genie.presentation.page.ResultFragment
import kotlinx.coroutines.launch
import phonelogin.ui.LoginWarnDialog

class ActionClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as AboutActivity
                // More than five taps toggles the test VIP mode
                activity.clickCount++
                if (activity.clickCount > 5) {
                    // Resetting here means each toggle needs six further taps.
                    activity.clickCount = 0
                    if (!PayUtils2.isVipUser()) {
                        // lifecycleScope cancels the grant if the activity is destroyed before it
                        // finishes.
                        activity.lifecycleScope.launch {
                            GrantTestVipCoroutine(activity).run()
                        }
                    } else {
                        PayConfirmDialog(activity).apply {
                            setCanceledOnTouchOutside(false)
                            getBinding().labelText.setText(activity.getString(R.string.clear_vip))
                            getBinding().valueText.setText(R.string.str_cancel)
                            getBinding().footerText.setText(R.string.str_done)
                            // A dispatcher result that is not a Boolean makes this cast throw.
                            onConfirmHandler =
                                { ChatCallbackDispatcher(1, activity)(it) as Boolean }
                            show()
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as ResultFragment
                val text = fragment.getInputText()
                if (text.isNotEmpty()) {
                    val writingRecord = WritingRecord()
                    val user = UserStore.getUser()
                    // With no signed-in user, the record's userId is stored as null.
                    writingRecord.userId = user?.paymentThirdPlatformUserId
                    writingRecord.content = text
                    // The topic keeps the first 20 characters: a 25-character text gives its first
                    // 20, and a 12-character text is kept whole.
                    if (text.length > 20) {
                        writingRecord.topic = writingRecord.content.substring(0, 20)
                    } else {
                        writingRecord.topic = writingRecord.content
                    }
                    writingRecord.createdAt = System.currentTimeMillis()
                    val writeViewModel = fragment.writeViewModel
                    // The save is not awaited, so the success toast shows before the write
                    // finishes, whatever its result.
                    writeViewModel.viewModelScope.launch {
                        saveWritingRecordCoroutine(
                            writingRecord,
                            "ResultViewModelSaveWritingRecord",
                            writeViewModel
                        )
                    }
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.save_success),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.save_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Any kind besides 0 and 1 reaches this branch.
                val dialog = target as LoginWarnDialog
                dialog.dismiss()
            }
        }
    }
}
