/*
 * Lets a SubFeatureFragment's login be passed around as a no-argument function that runs doLogin.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.SubFeatureFragment

/** 调用 [SubFeatureFragment.doLogin]。 */
internal class SubFeatureLoginLambda(
    private val fragment: SubFeatureFragment
) : () -> Unit {
    override fun invoke() {
        fragment.doLogin()
    }
}
