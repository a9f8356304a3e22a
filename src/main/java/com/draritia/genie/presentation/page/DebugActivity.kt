package com.draritia.genie.presentation.page

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.ActivityDebugBinding
import app.config.VipChecker
import app.page.handlers.DebugModeClickListener
import app.page.handlers.InjectedActivityBase
import app.page.handlers.ProductStateHolder
import app.util.click

class DebugActivity : InjectedActivityBase() {

    /**
     * Kept as a Lazy so inflation waits until layoutInflater is usable, and initView and
     * getRootView share one binding instance.
     */
    private val bindingLazy = lazy { ActivityDebugBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var config: VipChecker

    /**
     * Each button builds a new handler on every click, passing this activity, so no handler state
     * carries over between clicks.
     */
    override fun initView() {
        // The other buttons' handlers (R8-merged with the writing and chat pages) are left out; their
        // wiring stands in DebugActivityButtons.
        binding.btDesiredContent.click {
            // Called as ClickAction(this).handle(); ProductStateHolder kind 0 is that handler.
            ProductStateHolder(0, this).invoke(it)
        }
        binding.btAsrMode.click {
            // ChoiceAndSensitiveWordHandler kind 1 (left out) stands here.
            val modes = arrayOf("长文本模式（long-form）", "快速模式（speed）")
            // The stored mode defaults to "long-form", and any value other than "speed" selects
            // index 0.
            val currentMode = config.sharedPreferences.getString("k_a_s_r_m", "long-form")
            val selectedIndex = if (currentMode == "speed") 1 else 0
            AlertDialog.Builder(this)
                .setTitle("选择音频转文字模式")
                .setSingleChoiceItems(modes, selectedIndex, DebugModeClickListener(this))
                .setNegativeButton("取消", null)
                .show()
        }
    }

    /**
     * Returns the same lazily inflated root that initView wires, so listeners and the displayed
     * view match.
     */
    override fun inflateView(): View = binding.root

    companion object {
        const val DEFAULT_MODE = 0
    }
}
