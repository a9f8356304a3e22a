/*
 * Builds one of two objects on each invoke, chosen by id: a view binding for the no-SMS login
 * layout, or a record adapter.
 */
package phonelogin.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.module.renewal.frag.OpenRecordFrag
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import app.subscribe.ui2.SubscribeRecordAdapter

// id 为 0：为 PlNoteLoginActivity 创建页面绑定；其它：为 OpenRecordFrag 创建对象，失败时返回 null
class LoginScreenLambda(private val id: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> (target as PlNoteLoginActivity).layoutInflater.inflate(R.layout.pl_activity_no_sms, null, false).run {
            // Throws with the resource name when the nav host container is missing, so a broken
            // layout fails right at inflation.
            val navHostView = ViewBindings.findChildViewById<FragmentContainerView>(this, R.id.pl_nav_host_fragment)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.pl_nav_host_fragment)}")
            val root = this as ConstraintLayout
            // The inflated root is cast to ConstraintLayout and passed as both the first and the
            // third argument.
            LoginBinding(root, navHostView, root)
        }
        else -> try {
            // Any exception yields null instead, including a failed cast or requireContext on a
            // detached fragment.
            SubscribeRecordAdapter((target as OpenRecordFrag).requireContext())
        } catch (e: Exception) {
            null
        }
    }
}
