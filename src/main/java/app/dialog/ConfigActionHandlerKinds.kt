package app.dialog

import android.widget.Toast
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiOptimizeFragment
import app.dialog.Analytics
import app.config.VipChecker
import app.page.handlers.OptimizeLoginCallback
import kotlin.collections.AbstractMap

/** Kind 1 and the rest of ConfigActionHandler: kind 1 is an older optimise submit (app.dialog.Analytics, optimizeTag, mBinding.input, VipChecker.from, OptimizeLoginCallback: missing; the submit stands at AiOptimizeFragment.confirm), the rest calls AbstractMap.a (R8 name). */
class ConfigActionHandlerKinds(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    /**
     * Kind 1 returns Unit on every path. Any other kind needs an AbstractMap target and a
     * map-entry argument, or it throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The empty-text check comes first, so empty input shows optimize_empty_text even when the
        // config is also incomplete. The login callback receives the trimmed text.
        return when (kind) {
            // The click is reported before any checks, so empty or invalid input is still counted.
            // The VIP or login check runs only for non-empty trimmed text with a valid config.
            // Without an attached activity nothing happens.
            1 -> { val frag = (this.target as AiOptimizeFragment); val act = frag.currentFunction; Analytics.reportEventWithParam("click", "btn", act.optimizeTag); val text = frag.mBinding.input.text.toString().trim(); if (text.isNotEmpty()) { if (frag.optimizeViewModel.isConfigComplete()) { frag.activity?.let { activity -> VipChecker.from(activity).checkVipOrLogin(activity, frag.currentFunction.optimizeTag, OptimizeLoginCallback(frag, text, activity)) } } else Toast.makeText(frag.context, R.string.toast_config_invalid, Toast.LENGTH_SHORT).show() } else Toast.makeText(frag.context, R.string.optimize_empty_text, Toast.LENGTH_SHORT).show(); Unit }
            else -> AbstractMap.a(this.target as AbstractMap<*, *>, arg as MutableMap.MutableEntry<*, *>)
        }
    }
}
