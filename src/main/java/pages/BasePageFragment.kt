package pages

import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.FragmentHost

/** Base of the tool pages: the page builds its root view in createView. */
abstract class BasePageFragment : FragmentHost() {
    abstract fun createView(): View

    /**
     * Routes FragmentHost's inflateView to createView, so pages build their view in one place.
     */
    override fun inflateView(): View = createView()

    // The pages' view models take the app's dependencies: the hosting activity's factory builds them.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
