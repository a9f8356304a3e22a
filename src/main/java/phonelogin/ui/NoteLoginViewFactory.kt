/*
 * Inflates the note-code activity layout with the activity's own inflater and wraps it in a
 * LoginBinding. Inflation fails immediately if the nav host container is absent.
 */
package phonelogin.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity

class NoteLoginViewFactory(private val activity: PlNoteLoginActivity) : () -> LoginBinding {
    override fun invoke(): LoginBinding {
        // Inflated without a parent, so the caller decides where the root view is attached.
        val inflate = activity.layoutInflater.inflate(R.layout.activity_pl_note_code, null, false)
        val nav_host_fragment =
            ViewBindings.findChildViewById<FragmentContainerView>(inflate, R.id.pl_nav_host_fragment)
        // Throws with the resource name of the missing ID, so a layout mismatch shows up at
        // inflation rather than later.
        if (nav_host_fragment == null) {
            val id: Int = R.id.pl_nav_host_fragment
            val id1: String = inflate.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $id1")
        }
        val root = inflate as ConstraintLayout
        // The same ConstraintLayout is passed as both the first and third argument.
        return LoginBinding(root, nav_host_fragment, root)
    }
}
