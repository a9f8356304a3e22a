package phonelogin.ui

import android.app.Application
import android.content.Context

/** The application, kept by SubInitManager.init for code that has no context of its own. */
object AppContextHolder {
    lateinit var context: Context

    /**
     * The getter throws if context is unset or is not an Application.
     */
    var appContext: Application
        get() = context as Application
        set(value) {
            context = value
        }
}
