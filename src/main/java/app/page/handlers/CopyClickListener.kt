package app.page.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.draritia.genie.R
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment

// 复制文本的OnClickListener实现类
class CopyClickListener(
    val fragment: SensitiveWordDetectionFragment
) : View.OnClickListener {
    // 当复制按钮被点击时触发
    override fun onClick(view: View?) {
        // 读取输入框中的文本
        val text = fragment.binding.inputEdit.text.toString()

        // 检查文本内容是否为空
        if (text.length > 0) {
            // 获取剪贴板管理器
            val cm = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建剪贴数据
            val clipData = ClipData.newPlainText(fragment.getString(R.string.clip_data_label_ai_result), text)
            // 设置剪贴板内容
            cm.setPrimaryClip(clipData)
            // 显示复制成功提示
            Toast.makeText(fragment.context, fragment.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
        } else {
            // 显示无内容可复制提示
            Toast.makeText(fragment.context, fragment.getString(R.string.toast_no_content_to_copy), Toast.LENGTH_SHORT).show()
        }
    }
}
