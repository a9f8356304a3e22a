/*
 * Shows a header row at position 0 followed by one row per PushMessage from PushMessageLoader(0).
 * getItemViewType and onCreateViewHolder agree on type 0 for the header and type 1 for messages,
 * and onBindViewHolder tells the rows apart by holder class. Header clicks go to
 * PayClickListener(1, adapter). Message clicks go through ItemClickListener, which calls toDetail
 * with the adapter position and the row's message.
 */
package app.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pay.ui.PayClickListener
import binding.FrameContainerBinding
import binding.FrameOverlayBinding
import com.common.pay.R
import com.tools.pay.entity.PushMessage
import kotlin.jvm.internal.Ref

class PushMessageAdapter(
    val toLink: () -> Unit,
    val toDetail: (Int, PushMessage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TopViewHolder(item: View) : RecyclerView.ViewHolder(item)
    class MessageViewHolder(item: View) : RecyclerView.ViewHolder(item)

    /**
     * Loaded once on first use, usually by getItemCount, and then reused for every bind.
     */
    private val messages: List<PushMessage> by lazy { PushMessageLoader(0)() as List<PushMessage> }

    /**
     * Adds one slot for the header, so three messages give a count of 4.
     */
    override fun getItemCount(): Int = messages.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows get only a click listener, which is reattached on every bind.
        if (holder is TopViewHolder) {
            FrameContainerBinding(holder.itemView as FrameLayout).apply {
                root.setOnClickListener(PayClickListener(1, this@PushMessageAdapter))
            }
        } else {
            val itemView = holder.itemView
            // Each required child is looked up on every bind, and a missing one throws
            // NullPointerException naming its resource. divider, ivNext, ivRing and tvDetail are
            // checked but not kept.
            ViewBindings.findChildViewById<View>(itemView, R.id.divider)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.divider))
            ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivNext)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivNext))
            ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivRing)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivRing))
            val messageView = ViewBindings.findChildViewById<TextView>(itemView, R.id.message)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.message))
            val timeView = ViewBindings.findChildViewById<TextView>(itemView, R.id.time)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.time))
            val tipsView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.tips)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tips))
            val titleView = ViewBindings.findChildViewById<TextView>(itemView, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.title))
            ViewBindings.findChildViewById<TextView>(itemView, R.id.tvDetail)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvDetail))
            val b = FrameOverlayBinding(
                itemView as FrameLayout,
                messageView,
                timeView,
                tipsView,
                titleView
            )
            // Positions shift by one for the header, so position 2 shows messages[1]. The message
            // is wrapped in a Ref.ObjectRef because ItemClickListener expects that holder.
            val message = Ref.ObjectRef<PushMessage>().apply { element = messages[position - 1] }
            b.title.text = message.element.title
            // The tips marker is visible only for unread messages.
            b.tips.visibility = if (!message.element.isRead) View.VISIBLE else View.GONE
            b.time.text = message.element.noticeTime
            b.message.text = message.element.msg
            // Passes the raw adapter position, not the list index.
            b.rootView.setOnClickListener(ItemClickListener(this, position, message))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_top, parent, false)
            TopViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_tx, parent, false)
            MessageViewHolder(view)
        }
    }
}
