package app.click

import android.view.View
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment

/**
 * Each id expects its own target type; ids above 2 go to the product fragment handler.
 */
class RecordClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            // Clears the link field by setting empty text rather than nulling it.
            2 -> (target as CopyWritingExtractorFragment).binding.inputEdit.setText("")
            // Ids 0, 1 and the rest (SubRecordActivity, the chat debug DB routine, MultProductFragment) are in RecordClickListenerKinds.
            else -> throw IllegalArgumentException("id $id")
        }
    }
}
