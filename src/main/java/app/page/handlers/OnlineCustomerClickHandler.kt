/*
 * Item click callback that reports an online customer click and opens the feedback dialog.
 */
package app.page.handlers

import app.analytics.Reporter2
import app.event.TextItem
import app.ui2.FeedbackDialog

internal class OnlineCustomerClickHandler(
    private val fragment: AccountFragment
) : Function2<Int, TextItem, Unit> {

    override fun invoke(
        index: Int,
        userInfo: TextItem
    ) {
        Reporter2.reportEventWithParam("click", "btn", "online_customer")
        // The event is reported even when the fragment has no activity, and in that case no dialog
        // opens.
        val activity = fragment.getActivity()
        if (activity != null) {
            FeedbackDialog(activity)
                .show()
        }
    }
}
