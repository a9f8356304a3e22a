package app.login.ui

import android.view.View
import com.google.android.material.search.SearchView

/** The SearchView kind of InputSubmitClickListener, moved out of the login/writing pages' listener. */
class InputSubmitClickListenerKinds(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchView.a(target as SearchView, v)
    }
}
