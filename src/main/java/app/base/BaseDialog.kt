package app.base

import android.app.Dialog
import android.content.Context
import android.view.Window

/** The app's dialogs: a themed dialog with no title bar. */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        // This must run before any content view is set, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
