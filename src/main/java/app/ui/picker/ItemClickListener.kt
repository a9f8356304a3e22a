/*
 * Handles clicks for two cases: kind 0 turns a tap on a media row into the adapter's onItemClick
 * with position and item, and any other kind runs a Snackbar action and then dismisses the
 * Snackbar.
 */
package app.ui.picker

import android.view.View
import app.picker.PickerInfo
import com.draritia.genie.picker.MediaPickerActivity
import com.google.android.material.snackbar.Snackbar

class ItemClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as MediaPickerActivity.MediaViewHolder
                val position = viewHolder.adapterPosition
                // adapterPosition is negative while the holder is not bound, and the size check
                // below guards against a list that shrank after binding.
                if (position >= 0) {
                    val adapter = extra as MediaPickerActivity.MediaAdapter
                    if (position < adapter.items.size) {
                        val item = adapter.items[position]
                        adapter.onItemClick.invoke(position, item)
                    }
                }
            }
            else -> {
                (extra as View.OnClickListener).onClick(v)
                (target as Snackbar).dismiss()
            }
        }
    }
}
