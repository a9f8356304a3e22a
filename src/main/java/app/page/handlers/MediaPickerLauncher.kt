/*
 * Builds a single-selection media picker config for audio and video, publishes it through a shared
 * holder and starts the picker activity. The picker's result goes to MediaPickResultListener.
 */
package app.page.handlers

import android.content.Context
import android.content.Intent
import com.draritia.genie.picker.MediaPickerActivity
import com.draritia.genie.picker.data.MediaPickerType
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import app.ui.picker.MediaPickerConfig
import app.ui.picker.MediaPickerHolder
import kotlin.jvm.functions.Function0

/**
 * Shared launcher: index 0 opens the media picker for the extractor fragment; no other index is
 * a launcher.
 */
internal class MediaPickerLauncher(
    private val index: Int,
    private val target: Any
) : Function0<Any> {

    /**
     * Index 0 returns whatever startActivity yields, and any other index throws
     * IllegalArgumentException.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val fragment = target as CopyWritingExtractorFragment
                val context = fragment.requireContext()
                val config = MediaPickerConfig()
                config.maxSelectCount = 1
                val items = ArrayList<MediaPickerType>()
                config.mediaTypes = items
                // Both assignments leave the selection cap at 1.
                val maxCount = 1.coerceAtLeast(1)
                config.maxSelectCount = maxCount
                items.add(MediaPickerType.Audio(900, 300))
                items.add(MediaPickerType.Video(900, 300))
                config.onResult = MediaPickResultListener(fragment)
                // The intent carries no extras, so the config travels through the holder and must
                // be set before the activity starts.
                MediaPickerHolder.config = config
                context.startActivity(Intent(context, MediaPickerActivity::class.java))
            }
            else -> {
                throw IllegalArgumentException("no launcher for index $index")
            }
        }
    }
}
