/*
 * Applies each new folder list from LiveData to MediaPickerActivity: it refills folderAdapter,
 * selects the first folder in both the adapter and the view model, and sets the folder label. A
 * null or empty list leaves the adapter, selection and label as they were, but the column count is
 * recalculated on every change.
 */
package app.ui.picker

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.draritia.genie.R
import com.draritia.genie.picker.MediaPickerActivity
import com.draritia.genie.picker.data.PickerFolder
import picker.MediaPickerViewModel

class FolderListObserver(val activity: MediaPickerActivity) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(folders: Any?) {
        val f = folders as List<PickerFolder>?
        if (f != null && f.isNotEmpty()) {
            val firstFolder = f[0]

            val folderAdapter = activity.folderAdapter
            folderAdapter.folders.clear()
            folderAdapter.folders.addAll(f)
            // If the old selection is still in the new list it is kept; otherwise the first folder
            // is chosen.
            folderAdapter.selectedFolder =
                if (folderAdapter.folders.contains(folderAdapter.selectedFolder)) folderAdapter.selectedFolder
                else folderAdapter.folders.firstOrNull()
            folderAdapter.notifyDataSetChanged()

            val currentAdapter = activity.folderAdapter
            // This second assignment decides the final selection: the first folder of the list,
            // whatever was chosen above.
            currentAdapter.selectedFolder = firstFolder
            currentAdapter.notifyDataSetChanged()

            val vm = activity.viewModel
            vm.selectFolder(firstFolder)

            // The folder whose path is "all" gets the localized all_files label instead of its own
            // name.
            activity.viewBinding.tvFolder.text =
                if (TextUtils.equals("all", firstFolder.path)) activity.getString(R.string.all_files)
                else firstFolder.folderName
        }
        activity.runOnUiThread { activity.recalculateColumnCount() }
    }
}
