/*
 * Runs after a successful login: shows a short success toast, sets RESULT_OK on the login activity
 * and finishes it, so the caller receives the result. The user info argument is ignored.
 */
package app.subscribe.ui2

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity

class LoginSuccessHandler(private val activity: ALiLoginActivity) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        val toastRes = R.string.str_login_suc
        Toast.makeText(activity, toastRes, Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
