/*
 * Replaces the media grid contents with each loaded list and then decides whether the empty view
 * shows. The list is copied into mediaAdapter.items before notifyDataSetChanged, so itemCount
 * already reflects the new list when it is read.
 */
package app.ui.picker

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.picker.PickerInfo
import com.draritia.genie.picker.MediaPickerActivity

class MediaItemsObserver(val activity: MediaPickerActivity) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(newItems: Any?) {
        val items = newItems as List<PickerInfo>
        Log.d("MediaPickerActivity", "Loaded media items: ${items.size}")
        val act = activity

        act.mediaAdapter.run {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        val count = act.mediaAdapter.itemCount

        // The empty view appears only when nothing is loaded and the loading view is not visible;
        // for example, a count of 0 while loading is visible still gives GONE.
        if (count == 0 && act.viewBinding.loadingView.visibility != View.VISIBLE) {
            act.viewBinding.emptyView.visibility = View.VISIBLE
        } else {
            act.viewBinding.emptyView.visibility = View.GONE
        }
    }
}
