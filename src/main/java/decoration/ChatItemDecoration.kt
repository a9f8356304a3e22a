/*
 * Adds a vertical gap above every chat row but the first. RecyclerView asks getItemOffsets for
 * each child during layout, and the builder's spacing is read again on every call.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of [ItemDecorationBuilder.spacing] pixels between the chat rows. */
class ChatItemDecoration(private val builder: ItemDecorationBuilder) : RecyclerView.ItemDecoration() {
    class ItemDecorationBuilder(val context: Context) {
        var divider: Drawable? = null
        var spacing: Int = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adapter position 0 gets no top offset, so space appears only between rows. A view
        // without a position reports -1 and gets none either.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = builder.spacing
    }
}
