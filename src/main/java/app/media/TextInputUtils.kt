/*
 * Helpers that tie an EditText to a live counter with a length cap, fill it from the clipboard's
 * first item, and clear it after the user confirms in ClearContentDialog. Each helper is
 * @JvmStatic, so Java callers can call it directly on TextInputUtils.
 */
package app.media

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.ClearContentDialog
import com.draritia.genie.R
import subscribe.vip.adapter.ConfirmCallback

/**
 * 文本输入相关的通用工具方法
 * - 字符计数器绑定
 * - 从剪切板粘贴
 * - 清空内容（弹出确认框）
 */
object TextInputUtils {

    /**
     * 绑定字符计数器，自动限制最大输入长度
     * @param editTextView 编辑文本控件
     * @param counterView 计数显示控件
     * @param maxLength 最大字符数
     * @param onChange 可选回调
     */
    @JvmStatic
    fun bindCounter(
        editTextView: EditText,
        counterView: AppCompatTextView,
        maxLength: Int,
        onChange: ((Editable?, Int) -> Unit)? = null
    ) {
        // 初始文案
        counterView.text = "0/$maxLength"
        // 长度过滤器
        val filter = InputFilter.LengthFilter(maxLength)
        // The LengthFilter is appended to the existing filters rather than replacing them, so
        // earlier filters stay in force. Calling bindCounter twice on one EditText adds a second
        // filter and a second watcher.
        editTextView.filters = editTextView.filters.toMutableList().apply { add(filter) }.toTypedArray()
        // 监听
        editTextView.addTextChangedListener(CounterTextWatcher(counterView, maxLength, onChange))
    }

    /**
     * 从系统剪切板读取并填入输入框
     * @param context 上下文
     * @param editText   目标输入框
     */
    @JvmStatic
    fun pasteFromClipboard(context: Context, editText: EditText) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Three cases end in the same "empty" toast: no primary clip, a clip with no items, and a
        // first item with no text, such as a URI-only item.
        if (clipboard.hasPrimaryClip()) {
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val pasteText = clip.getItemAt(0).text
                if (pasteText != null) {
                    // setText replaces the whole content instead of inserting at the cursor, and
                    // the EditText's input filters apply, so a cap from bindCounter truncates long
                    // pastes. The cursor is then moved to the end.
                    editText.setText(pasteText.toString())
                    editText.text?.let { editText.setSelection(it.length) }
                    Toast.makeText(context, "粘贴成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "剪切板内容为空", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "剪切板内容为空", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "剪切板内容为空", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 弹出清空内容确认对话框，确定后清空输入框
     * @param context     上下文
     * @param editText    目标输入框
     */
    @JvmStatic
    fun showClearDialog(context: Context, editText: EditText) {
        // Confirming the dialog clears the text through setText(""). The cancel side is handled by
        // ClearDialogListener.
        val confirmCallback: ConfirmCallback<EditText> = ConfirmCallback { editText?.setText("") }
        ClearContentDialog(
            context,
            confirmCallback,
            ClearDialogListener(),
        ).apply {
            // Every label is set from string resources before show(), so the dialog first appears
            // with final text.
            setTitleText(context.getString(R.string.dialog_title_hint))
            setMessage(context.getString(R.string.dialog_clear_content_message))
            setConfirmText(context.getString(R.string.str_done))
            setCancelText(context.getString(R.string.str_cancel))
            show()
        }
    }
}
