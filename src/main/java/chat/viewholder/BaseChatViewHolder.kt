/*
 * Base view holder for a chat list item. bind runs resetViews, bindContent and bindFooter in that
 * order, then attaches a gesture listener to rootView so that taps and long presses reach the
 * listener from getItemListener. Subclasses set the view fields and override the hooks.
 * getItemListener returns null here, so no events are forwarded unless a subclass supplies a
 * listener.
 */
package chat.viewholder

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemEventListener
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.widget.LpConstrainLayout

abstract class BaseChatViewHolder(view: LpConstrainLayout) :
    RecyclerView.ViewHolder(view) {


    /**
     * bind installs gesture handling only when this is an LpConstrainLayout; any other view, or
     * null, gets none.
     */
    var rootView: View? = null
    var contentText: TextView? = null


    /**
     * 是否隐藏图标
     */
    abstract fun isIconHidden(): Boolean

    /**
     * 是否显示操作按钮
     */
    abstract fun isActionVisible(): Boolean




    /**
     * 绑定消息
     */
    open fun bind(chatContent: ChatContentEntity, position: Int, isLastItem: Boolean) {
        // The reset runs first so that values left by the previously bound item are cleared before
        // the new content is drawn.
        resetViews()
        bindContent(chatContent, position, isLastItem)
        bindFooter(chatContent, position, isLastItem)

        val layout = rootView
        if (layout is LpConstrainLayout) {
            // A new listener is created on each bind, so its callbacks capture the chatContent of
            // the item now shown rather than one from an earlier binding.
            layout.setOnGestureListener(object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // A single tap is forwarded as onItemLongClick with the item view.
                    getItemListener()?.onItemLongClick(itemView)
                    return super.onSingleTapUp(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    // A long press passes the touch event, the item view and the bound entity to
                    // onItemTouch.
                    getItemListener()?.onItemTouch(e, itemView, chatContent)
                }
            })
        }
    }


    /**
     * 初始化视图
     */
    open fun resetViews() {

    }

    /**
     * 绑定页脚
     */
    open fun bindFooter(chatContent: ChatContentEntity, position: Int,  isLastItem: Boolean) {

    }

    /**
     * 绑定内容
     */
    open fun bindContent(chatContent: ChatContentEntity, position: Int, isLastItem: Boolean) {

    }

    /**
     * 获取消息条目listener
     */
    open fun getItemListener(): ItemEventListener? {
        return null
    }
}
