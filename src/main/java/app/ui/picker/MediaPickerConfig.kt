package app.ui.picker

import android.content.Context
import app.picker.PickerInfo
import com.draritia.genie.picker.data.MediaPickerType

/**
 * What the media picker offers and where its choice goes: the media types with their limits, how
 * many may be picked, and onResult(context, selected, last picked, confirmed), which returns true to
 * keep the picker open.
 */
class MediaPickerConfig {
    /**
     * Defaults to a single pick; null mediaTypes or onResult means none set.
     */
    var maxSelectCount: Int = 1
    var mediaTypes: ArrayList<MediaPickerType>? = null
    var action: Int = 0
    var onResult: ((Context, List<PickerInfo>, PickerInfo?, Boolean) -> Boolean)? = null
}
