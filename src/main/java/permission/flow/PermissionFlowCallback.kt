/*
 * Holds four values whose meaning depends on which constructor built the object, and forwards them
 * to one of two handlers. Built from an activity, a fragment, a permission list and a page
 * callback, it serves as an XXPermissions flow callback and passes those to XXPermissions.b when
 * the request finishes. Built from a handler function, two object refs and an activity, it serves
 * as an activity-result callback and passes them, with the result, to
 * ResultLauncherCreator.handleActivityResult. Each callback must only fire on an object made by
 * its matching constructor.
 */
package permission.flow

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionFlowCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.tools.pay.common.ResultLauncherCreator
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Serves either as the permission flow callback (activity, fragment, permissions, page callback)
 * or as the activity result callback (result handler, two refs, activity).
 */
@Suppress("UNCHECKED_CAST")
class PermissionFlowCallback : ActivityResultCallback<ActivityResult>, OnPermissionFlowCallback {
    val activity: Activity
    /**
     * Fragment (possibly null) from the first constructor, or handler function from the second;
     * the next two fields are shared the same way.
     */
    val fragmentOrHandler: Any?
    val permissionsOrResultRef: Any?
    val pageCallbackOrLauncherRef: Any?

    constructor(
        activity: FragmentActivity,
        fragment: Fragment?,
        grantedList: List<String>?,
        pageCallback: OnPermissionPageCallback?
    ) {
        this.activity = activity
        this.fragmentOrHandler = fragment
        this.permissionsOrResultRef = grantedList
        this.pageCallbackOrLauncherRef = pageCallback
    }

    constructor(
        handler: Function1<*, *>,
        resultRef: Ref.ObjectRef<*>,
        launcherRef: Ref.ObjectRef<*>,
        activity: Activity
    ) {
        this.fragmentOrHandler = handler
        this.permissionsOrResultRef = resultRef
        this.pageCallbackOrLauncherRef = launcherRef
        this.activity = activity
    }

    /**
     * Only valid after the second constructor: with the first, the non-null casts fail on a
     * fragment, list or callback, or on null.
     */
    override fun onActivityResult(result: ActivityResult) {
        ResultLauncherCreator.handleActivityResult(
            fragmentOrHandler as Function1<*, *>,
            permissionsOrResultRef as Ref.ObjectRef<*>,
            pageCallbackOrLauncherRef as Ref.ObjectRef<*>,
            activity,
            result
        )
    }

    /**
     * Only valid after the first constructor; the nullable casts let a null fragment, list or page
     * callback through.
     */
    override fun onRequestPermissionFinish() {
        XXPermissions.b(
            activity,
            fragmentOrHandler as Fragment?,
            permissionsOrResultRef as List<String>?,
            pageCallbackOrLauncherRef as OnPermissionPageCallback?
        )
    }
}
