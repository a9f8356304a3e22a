package app.page.handlers

import app.recycler.RecyclerDecorationFactory
import com.draritia.genie.presentation.page.HomeFragment

/** Kind 1 of ActionDispatcher (no caller), moved out: needs app.recycler.RecyclerDecorationFactory with enabled/configure (app.decoration's has setSpace/setDivider). */
class ActionDispatcherKinds(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            1 -> {
                val homeFragment = target as HomeFragment
                val context = homeFragment.requireContext()
                val config = RecyclerDecorationFactory.create(context)
                config.enabled = true
                config.configure(11, 1)
                config.build()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
