/*
 * Picker result callback that records the chosen file on the extractor fragment. It switches the
 * fragment's UI to the file row, with the file name, an audio or video icon and an enabled second
 * text control, and returns false on every path.
 */
package app.page.handlers

import android.content.Context
import android.view.View
import com.draritia.genie.R
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import app.picker.PickerInfo
import app.picker.MimeTypeRegistry

internal class MediaPickResultListener(
    private val fragment: CopyWritingExtractorFragment
) : Function4<Context, List<PickerInfo>, PickerInfo?, Boolean, Boolean> {

    override fun invoke(
        context: Context,
        list: List<PickerInfo>,
        picked: PickerInfo?,
        confirmed: Boolean
    ): Boolean {
        val path = picked?.path
        // A missing or empty path returns early and leaves the fragment unchanged.
        if (path.isNullOrEmpty()) {
            return false
        }

        fragment.selectedFilePath = path
        // For example, "/storage/a/clip.mp4" gives "clip.mp4"; a path ending in "/" gives an empty
        // name, so the fallback label is used.
        val fileName = path.substringAfterLast("/")
            .ifEmpty { "未知文件" }
        fragment.pendingText = fileName
        fragment.binding.rowSecond.visibility = View.GONE
        fragment.binding.rowFirst.visibility = View.VISIBLE
        fragment.binding.labelFirst.text = fileName

        val pendingText = fragment.pendingText
        // Only a video MIME type picks the video icon; anything else shows the audio icon.
        val isVideo = pendingText != null && picked.mimeType is MimeTypeRegistry.VideoType
        fragment.binding.iconImage
            .setImageResource(if (isVideo) R.drawable.ic_local_video else R.drawable.ic_local_audio)
        fragment.binding.textSecond.setEnabled(true)

        return false
    }
}
