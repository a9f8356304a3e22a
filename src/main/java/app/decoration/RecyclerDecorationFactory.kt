/*
 * Turns a dp spacing into a RecyclerView item decoration: create starts the builder, setSpace,
 * setDivider and includeEdge configure it, and build converts to pixels once. The Decoration pads
 * items along the list's orientation and, given a divider, paints it into each gap.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spacing (dp) between a list's items, optionally at its edges, optionally drawn with a divider. */
class RecyclerDecorationFactory private constructor(private val context: Context) {
    var includeEdge = false
    private var spaceDp = 0
    private var divider: Drawable? = null

    /** [dp] between items; [unused] keeps the callers' second argument (the orientation they pass). */
    fun setSpace(dp: Int, unused: Int) = apply { spaceDp = dp }
    fun setDivider(drawable: Drawable) = apply { divider = drawable }
    /**
     * Converts with the density at build time and truncates, so 8 dp at density 2.75 gives 22 px;
     * builder changes made afterwards do not reach an already built Decoration.
     */
    fun build(): Decoration = Decoration((spaceDp * context.resources.displayMetrics.density).toInt(), includeEdge, divider)

    class Decoration(private val space: Int, private val edge: Boolean, private val divider: Drawable?) : RecyclerView.ItemDecoration() {
        fun attachTo(list: RecyclerView) = list.addItemDecoration(this)

        private fun horizontal(parent: RecyclerView) = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            val first = if (pos == 0 && edge) space else 0
            // With 3 items and no edge, positions 0 and 1 get space after and 2 gets none; with
            // edge, position 0 also gets space before and 2 gets space after.
            val after = if (pos < (parent.adapter?.itemCount ?: 0) - 1 || edge) space else 0
            if (horizontal(parent)) outRect.set(first, 0, after, 0) else outRect.set(0, first, 0, after)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val d = divider ?: return
            // Paints in the gap after each child on screen except the last one, so no divider
            // follows the last visible row even when more items lie beyond it.
            for (i in 0 until parent.childCount - 1) {
                val v = parent.getChildAt(i)
                if (horizontal(parent)) d.setBounds(v.right, v.top, v.right + space, v.bottom)
                else d.setBounds(v.left, v.bottom, v.right, v.bottom + space)
                d.draw(c)
            }
        }
    }

    companion object {
        fun create(context: Context) = RecyclerDecorationFactory(context)
    }
}
