package app.generated

import androidx.navigation.fragment.NavHostFragment

/** Lazy 2 of LazyInitializer (NavHostFragment's R8-merged initializer), moved out of the debug binding's factory. */
class LazyInitializerKinds(
    private val currentId: Int,
    private val obj: Any
) : Function0<Any?> {

    /**
     * currentId is never read. Each call passes obj to NavHostFragment.d as the fragment.
     */
    override fun invoke(): Any? = NavHostFragment.d(obj as NavHostFragment)  // lazy 2
}
