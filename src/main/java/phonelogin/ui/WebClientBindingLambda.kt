/*
 * Creates the view binding for the protocol web page activity. It inflates the activity's layout,
 * finds its required child views by ID and packs them into an ActivityPlWebClientBinding. The
 * lookups run in a fixed order, and the first missing view throws a NullPointerException carrying
 * that view's resource name. The binding is therefore only built when every looked-up view exists.
 */
package phonelogin.ui

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

public class WebClientBindingLambda(

    public val activity: PhoneLoginWebClientActivity,
) : Function0<ActivityPlWebClientBinding> {
    override fun invoke(): ActivityPlWebClientBinding {
        // Inflated detached, with a null parent and attachToRoot false, through the activity's
        // inflater so the activity's context is used.
        val root = activity.getLayoutInflater().inflate(R.layout.activity_pl_web_client,
                null, false);
        val back = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.back)
        if (back == null) {
            // The same step repeats for each view: the missing ID is resolved to its resource name
            // for the message, then the method throws before any binding exists.
            val missingId = root.getResources().getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val placeHolder = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.place_holder)
        if (placeHolder == null) {
            val missingId =
                    root.getResources().getResourceName(R.id.place_holder)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val progress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress)
        if (progress == null) {
            val missingId = root.getResources().getResourceName(R.id.progress)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.toolbar)
        if (toolbar == null) {
            val missingId =
                    root.getResources().getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_web_title)
        if (titleView == null) {
            val missingId =
                    root.getResources().getResourceName(R.id.tv_web_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val webContent = ViewBindings.findChildViewById<FrameLayout>(root, R.id.web_content)
        if (webContent == null) {
            val missingId = root.getResources().getResourceName(R.id.web_content)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root must be a ConstraintLayout or this cast throws; the views are passed in the
        // constructor's order of back, progress, toolbar, title and content.
        return ActivityPlWebClientBinding(root as ConstraintLayout, back, progress, toolbar,
                titleView, webContent)
    }
}
