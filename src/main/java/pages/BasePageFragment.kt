package pages

import android.view.View
import base.FragmentHost

/** Base of the tool pages: the page builds its root view in createView. */
abstract class BasePageFragment : FragmentHost() {
    abstract fun createView(): View

    override fun inflateView(): View = createView()
}
