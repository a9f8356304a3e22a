package subscribe.vip.adapter

import androidx.navigation.NavDeepLink
import base.FragmentHost
import base.LoadingActivity
import kotlin.jvm.functions.Function0

/** Kinds 1 and 2 of ViewFactoryLambda (R8-merged), moved out of it: NavDeepLink.d is an R8 name of navigation, and FragmentHost has no constructor taking an activity. */
class ViewFactoryLambdaKinds(
    private val kind: Int,
    private val owner: Any
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // Kind 1 needs a NavDeepLink owner, and any other kind casts owner to LoadingActivity.
            // A wrong pairing throws ClassCastException.
            1 -> return NavDeepLink.d(owner as NavDeepLink)
            else -> {
                val activity = owner as LoadingActivity
                return FragmentHost(activity)
            }
        }
    }
}
