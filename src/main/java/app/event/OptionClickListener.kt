/*
 * Opens the option dialog for a select row when the row is tapped. The dialog class is picked from
 * the ordinal of item.aiArticleOptionType. Each dialog gets the row's current option label and
 * onConfirm, which receives the confirmed OptionItem. An ordinal without a branch produces no
 * dialog, so tapping that row does nothing.
 */
package app.event

import android.content.Context
import android.view.View
import app.dialog.ContentTypeConfigDialog
import app.dialog.DesiredContentConfigDialog
import app.dialog.DialogBuilder
import app.dialog.EssayTypeConfigDialog
import app.dialog.LanguagePicker
import app.dialog.NovelTypeConfigDialog
import app.dialog.OptionDialog
import app.dialog.ReportTypeConfigDialog
import app.dialog.StudentLevelConfigDialog
import app.dialog.ToneConfigDialog

class OptionClickListener(
        val item: SelectItem,
        val context: Context,
        val onConfirm: (OptionDialog.OptionItem) -> Unit
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
            // 点击事件：根据 aiArticleOptionType 创建不同类型的对话框
            val dialog: OptionDialog<*>? = when (item.aiArticleOptionType.ordinal) {
                // Several ordinals share one dialog class. These ordinal groups mirror the ones in
                // OptionListAdapter.onBindViewHolder that choose each row's default option, so
                // changing one table without the other leaves a row's default out of step with its
                // dialog.
                0, 9, 12 -> {
                    val current = item.curConfigOption?.label
                    DialogBuilder.create(context, onConfirm, current)
                }
                1, 8 -> {
                    val current = item.curConfigOption?.label
                    NovelTypeConfigDialog.Factory.invoke(context, onConfirm, current)
                }
                2 -> {
                    val current = item.curConfigOption?.label
                    EssayTypeConfigDialog.create(context, onConfirm, current)
                }
                3 -> {
                    val current = item.curConfigOption?.label
                    ContentTypeConfigDialog.create(context, onConfirm, current)
                }
                4 -> {
                    val current = item.curConfigOption?.label
                    ToneConfigDialog.create(context, onConfirm, current)
                }
                5, 7 -> {
                    val current = item.curConfigOption?.label
                    StudentLevelConfigDialog.factory.create(context, onConfirm, current)
                }
                6 -> {
                    val current = item.curConfigOption?.label
                    DesiredContentConfigDialog.create(context, onConfirm, current)
                }
                10 -> {
                    val current = item.curConfigOption?.label
                    ReportTypeConfigDialog.Factory.invoke(context, onConfirm, current)
                }
                18 -> {
                    val current = item.curConfigOption?.label
                    // LanguagePicker is built directly, not through a factory. A current label is
                    // selected by value. Without one, the first entry is selected, but only if the
                    // list has entries, so an empty list leaves the selection as it is.
                    LanguagePicker(context, onConfirm).apply {
                        if (current != null) selectByValue(current) else if (items.size > 0) selectedIndex = 0
                    }
                }
                else -> null
            }
            // The dialog is null for ordinals that have no branch, so show is skipped for them.
            dialog?.show()
    }
}
