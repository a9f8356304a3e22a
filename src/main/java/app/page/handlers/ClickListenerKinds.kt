package app.page.handlers

import android.view.View
import com.google.android.material.search.SearchView

/** The search type of ClickListener (SearchView.j, an R8 name of material), moved out of the optimise page's paste listener. */
class ClickListenerKinds(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The target must be a SearchView, otherwise the cast throws.
        SearchView.j(target as SearchView, view)
    }
}
