package app.ui

import android.view.View
import com.tools.pay.PayDialogBuilder

/** Type 0 of MenuClickListener, moved out: com.tools.pay.PayDialogBuilder is missing. */
class MenuClickListenerKinds(private val listener: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    /**
     * type is not read; listener must be a PayDialogBuilder.
     */
    override fun onClick(view: View) {
        PayDialogBuilder.handleClick(listener as PayDialogBuilder, view)
    }
}
