package app.page.handlers

import android.os.Bundle
import androidx.navigation.NavDeepLink

/** Kind 3 of SwitchAction: NavDeepLink.h, an R8 name of navigation. */
class SwitchActionKinds(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * type is ignored. target must be a Bundle and arg a String.
     */
    override fun invoke(arg: Any?) = NavDeepLink.h(target as Bundle, arg as String) // 深链接参数
}
