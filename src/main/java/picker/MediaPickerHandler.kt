package picker

import app.picker.PickerInfo
import app.picker.PickerResultSink

/** Takes the media query's rows into the view model and groups them into folders. */
internal class MediaPickerHandler(private val viewModel: MediaPickerViewModel) : PickerResultSink {
    override fun onQueryComplete(result: ArrayList<PickerInfo>?) {
        // The list is cleared first, so a null result leaves it empty and the folders are rebuilt
        // from nothing.
        viewModel.mediaList.clear()
        result?.let { viewModel.mediaList.addAll(it) }
        viewModel.loadFolders()
    }
}
