/*
 * Opens MessageDetailActivity for a tapped message after first recording its position on the list
 * activity. The message travels as a Parcelable extra, and from is set to 0.
 */
package app.message

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.common.pay.push.MessageDetailActivity
import com.common.pay.push.MessageListActivity
import com.tools.pay.entity.PushMessage

class OpenMessageDetailAction(
    private val activity: MessageListActivity
) : (Int, PushMessage) -> Unit {

    override fun invoke(position: Int, msg: PushMessage) {
        try {
            activity.selectedPosition = position
            val it = Intent(activity, MessageDetailActivity::class.java)
            it.putExtra("from", 0)
            it.putExtra("message", msg as Parcelable)
            activity.startActivity(it)
        } catch (e: Exception) {
            Log.e("Push", "", e)
        }
    }
}
