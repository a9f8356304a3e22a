/*
 * Handles taps on picker items and on the about row. For kind 0, a tap toggles the item in the
 * activity's mediaList. In single-select mode (maxSelectCount 1), an added item goes straight to
 * the config's onResult, and the picker closes unless onResult returns true.
 */
package app.ui.picker

import android.content.Intent
import app.analytics.Reporter2
import androidx.fragment.app.Fragment
import app.event.TextItem
import app.picker.MimeTypeRegistry
import app.picker.PickerInfo
import com.draritia.genie.picker.MediaPickerActivity
import com.draritia.genie.presentation.page.AboutActivity
import com.draritia.genie.picker.data.MediaPickerType

/**
 * Kind 0 toggles a picker item; any other kind opens the about page and requires item to be
 * TextItem.
 */
class MediaSelectionAction(
    val kind: Int,
    val target: Any,
) : Function2<Int, Any, Unit> {
    override fun invoke(position: Int, item: Any) {
        when (kind) {
            0 -> {
                val photo = item as PickerInfo
                val activity = target as MediaPickerActivity

                // Membership in mediaList decides the toggle: a second tap on the same item
                // removes it and clears selectedMedia.
                if (activity.mediaList.contains(photo)) {
                    activity.selectedMedia = null
                    activity.mediaList.remove(photo)
                } else {
                    activity.selectedMedia = photo
                    activity.mediaList.add(photo)
                    val conf = activity.config
                    // A null config or any maxSelectCount other than 1 keeps the picker open so
                    // more items can be chosen.
                    if (conf != null && conf.maxSelectCount == 1) {
                        var stopConfirm = false

                        // For an image whose first Image media type has needCrop set, onResult is
                        // called and the method returns before the general call below, so onResult
                        // runs once per tap on either path.
                        if (photo.mimeType is MimeTypeRegistry.ImageType) {
                            val singleType = conf.mediaTypes?.filterIsInstance<MediaPickerType.Image>()?.firstOrNull()
                            if (singleType != null && singleType.needCrop) {
                                // A missing onResult counts as false, so the activity finishes.
                                stopConfirm = conf.onResult?.invoke(activity, activity.mediaList, activity.selectedMedia, true) ?: false
                                if (stopConfirm) return

                                activity.finish()
                                return
                            }
                        }

                        stopConfirm = conf.onResult?.invoke(activity, activity.mediaList, activity.selectedMedia, true) ?: false
                        if (!stopConfirm) {
                            activity.finish()
                        }
                    }
                }
            }
            else -> {
                // The cast only checks that item is TextItem; its value is not used.
                item as TextItem
                // The event is reported before the fragment is checked for an activity, so it is
                // sent even when the fragment is detached.
                Reporter2.reportEventWithParam("click", "btn", "about_us")
                (target as Fragment).activity?.let { act ->
                    act.startActivity(Intent(act, AboutActivity::class.java))
                }
            }
        }
    }
}
