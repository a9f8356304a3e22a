package app.page.handlers

import base.FragmentHost
import com.tools.pay.entity.User

// 按类型分派的通用回调类
class OptimizeAction(
    val target: FragmentHost,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?) = when (type) {
        // Type 0 (an older optimise model picker) is in OptimizeActionKinds.
        0 -> throw IllegalArgumentException("type $type")

        else -> {
            // The user arg is cast but not used further; the cast still fails on a non-User value.
            arg as User
            target as AccountFragment
            target.checkHuaweiPaySupport()
            Unit
        }
    }
}
