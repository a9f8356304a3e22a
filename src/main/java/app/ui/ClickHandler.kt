/*
 * Dispatches a click by an integer type and casts target to the class that type expects. Type 1
 * opens the dialer with the feedback dialog's phone number, and every other type throws
 * IllegalArgumentException.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import app.ui2.FeedbackDialog

class ClickHandler(private val type: Int, private val target: Any) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (type) {
            1 -> {
                val fbView = target as FeedbackDialog
                val context = fbView.context
                val phone = fbView.phone
                // If starting the dial intent throws, the exception is swallowed and the click
                // does nothing.
                try {
                    context.startActivity(Intent("android.intent.action.DIAL").apply {
                        this.data = Uri.parse("tel:$phone")
                    })
                } catch (th: Exception) { }
            }
            // Types 0, 2, 3 and the rest (SubInfoActivity, OptionPickerSheet's custom entry, the extractor's login, MultProductFragment) are in ClickHandlerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
