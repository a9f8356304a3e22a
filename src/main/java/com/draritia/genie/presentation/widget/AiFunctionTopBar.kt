/*
 * Top bar view that inflates its own layout, sizes a status-bar spacer to the system status bar
 * height, and sends taps on its left and right buttons to optional callbacks. A left tap with no
 * back callback falls back to finishing the hosting Activity. The right button is shown only while
 * a right callback is assigned, unless setRightBtnVisible is called afterwards. Titles are drawn
 * as fake-bold text from a string or a resource.
 */
package com.draritia.genie.presentation.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AiFunctionTopBarBinding
import com.draritia.genie.App
import com.draritia.genie.R
import app.util.click
import util.StatusBarUtils

class AiFunctionTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs, DEFAULT_FLAGS) {

    private val binding: AiFunctionTopBarBinding
    var backListener: ((View) -> Unit)? = null
    /**
     * Assigning this also toggles the right button: non-null shows it, null sets it GONE, so it
     * overrides an earlier setRightBtnVisible call.
     */
    var rightListener: ((View) -> Unit)? = null
        set(value) {
            binding.tvRight.visibility = if (value != null) View.VISIBLE else View.GONE
            field = value
        }

    init {
        // Inflated without attaching and then added by hand, so root is the layout's own root
        // view, which bind() is given.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_function_top_bar, this, false)
        addView(root)
        binding = AiFunctionTopBarBinding.bind(root)
        // The spacer matches the system status bar height so the bar's content sits below it.
        binding.statusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        binding.tvLeft.click {
            // With no back callback the tap finishes the host only when context is an Activity;
            // otherwise it does nothing.
            if (backListener == null) {
                (context as? Activity)?.finish()
            } else {
                backListener?.invoke(binding.tvLeft)
            }
        }
        binding.tvRight.click {
            rightListener?.invoke(it)
        }

    }

    // The pages pass their (kind, target) handlers here; a handler's result is dropped. The JVM
    // names keep these apart from the properties' own setters.
    @JvmName("setBackAction")
    fun setBackListener(listener: (View) -> Any?) {
        backListener = { listener(it) }
    }

    @JvmName("setRightAction")
    fun setRightListener(listener: (View) -> Any?) {
        rightListener = { listener(it) }
    }

    fun setRightBtnVisible(visible: Boolean) {
        binding.tvRight.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setTitleString(value: String) {
        // Fake bold is set on the paint on every call, so the title is bold whatever text style
        // the layout gives it.
        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvTitle.text = value
    }

    fun setTitleStringResId(@StringRes id: Int) {
        // Resolved through the application rather than this view's context.
        setTitleString(App.application.getString(id))
    }

    companion object {
        //默认样式属性为0
        const val DEFAULT_FLAGS = 0
    }
}
