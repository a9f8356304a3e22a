package app.page.handlers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.db.entity.WritingRecord
import app.session.UserStore
import app.viewmodel.saveWritingRecordCoroutine
import com.draritia.genie.R
import com.draritia.genie.presentation.page.ResultFragment
import kotlinx.coroutines.launch
import phonelogin.ui.LoginWarnDialog

class ActionClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val fragment = target as ResultFragment
                val text = fragment.getInputText()
                if (text.isNotEmpty()) {
                    val writingRecord = WritingRecord()
                    val user = UserStore.getUser()
                    writingRecord.userId = user?.paymentThirdPlatformUserId
                    writingRecord.content = text
                    if (text.length > 20) {
                        writingRecord.topic = writingRecord.content.substring(0, 20)
                    } else {
                        writingRecord.topic = writingRecord.content
                    }
                    writingRecord.createdAt = System.currentTimeMillis()
                    val writeViewModel = fragment.writeViewModel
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

            // Kind 0 (AboutActivity's test VIP taps) is in ActionClickListenerKinds.
            else -> {
                val dialog = target as LoginWarnDialog
                dialog.dismiss()
            }
        }
    }
}
