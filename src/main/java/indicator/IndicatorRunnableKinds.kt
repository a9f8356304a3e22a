package indicator

import android.view.ViewGroup
import com.google.android.material.search.SearchBar

/** The SearchBar kind of IndicatorRunnable (type other than 0), moved out of it. */
class IndicatorRunnableKinds(val target: ViewGroup, val type: Int) : Runnable {

    override fun run() {
        // Any type other than 0 requires target to be a SearchBar, or the cast throws.
        SearchBar.b(target as SearchBar)
    }
}
