/*
 * Builds content when invoked: kind 0 creates a MediaPickerActivity.MediaAdapter whose item taps
 * go to MediaSelectionAction kind 0, and any other kind builds the five rows of an AccountFragment
 * settings list. Each call returns a new object, so the caller controls how often it is built.
 */
package app.ui.picker

import app.event.RadioItem
import app.event.TextItem
import app.page.handlers.NotifyToggleHandler
import app.page.handlers.OnlineCustomerClickHandler
import app.page.handlers.RenewalClickHandler
import app.page.handlers.AccountFragment
import app.page.handlers.TextChangeDeregisterCallback
import com.draritia.genie.R
import com.draritia.genie.picker.MediaPickerActivity
import com.tools.pay.PayPush

class ItemsProviderFunction(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as MediaPickerActivity
                activity.MediaAdapter(MediaSelectionAction(0, activity))
            }
            else -> {
                val t = target as AccountFragment
                // Row order is display order: notification switch, renewal management, l_o, online
                // support and about us. The switch state is read from PayPush once, when the list
                // is built. The about row uses MediaSelectionAction kind 1, which casts its item
                // to TextItem.
                arrayListOf(
                    RadioItem(
                        t.getString(R.string.notification_switch),
                        PayPush.getNotificationSwitch(),
                        NotifyToggleHandler(t)
                    ),
                    TextItem(
                        t.getString(R.string.str_pay_renewal_manager),
                        true,
                        RenewalClickHandler(t)
                    ),
                    TextItem(
                        t.getString(R.string.l_o),
                        true,
                        TextChangeDeregisterCallback(t, 1)
                    ),
                    TextItem(
                        t.getString(R.string.online_custom),
                        true,
                        OnlineCustomerClickHandler(t)
                    ),
                    TextItem(t.getString(R.string.about_us), false, MediaSelectionAction(1, t))
                )
            }
        }
    }
}
