package app.dialog

import android.content.DialogInterface

/** The advanced-settings sheet's cancel (back or a touch outside): runs its onDismiss if present. */
class AdvancedSettingsCancelListener(private val settings: AdvancedSettings) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // A null onDismiss makes cancel a no-op. Plain dismiss() calls do not reach this listener.
        settings.onDismiss?.invoke()
    }
}
