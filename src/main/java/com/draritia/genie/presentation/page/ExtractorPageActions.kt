package com.draritia.genie.presentation.page

import android.content.ClipboardManager
import android.content.Context
import app.dialog.ActionHandlerExtractor
import app.page.handlers.MediaPickerLauncher

/** The clipboard's text, if it holds any. */
object ClipboardUtils {
    /**
     * The result is null when the clip is missing or empty; only the first item is read, coerced
     * to text.
     */
    fun getClipboardText(context: Context): String? =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            ?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
}

/** The top bar's right button: the saved extractions of this tool (history page). */
object StorageDialog {
    fun openStorage(fragment: CopyWritingExtractorFragment) {
        // onViewHistory returns a click handler, run here on the fragment's root view; requireView
        // throws if there is none.
        ActionHandlerExtractor.onViewHistory(fragment)(fragment.requireView())
    }
}

/** The local-file card: the media picker over the device's audio and video. */
object OpenLocalUtil {
    fun openFileSelector(fragment: CopyWritingExtractorFragment) {
        MediaPickerLauncher(0, fragment).invoke()
    }
}
