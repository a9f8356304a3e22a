package phonelogin.ui

import android.app.Activity

/**
 * Opens the SMS login page (PlNoteLoginActivity). mode 4: the one-key login failed or is not possible;
 * mode 6: the user chose SMS on the one-key page.
 */
interface NoteLoginLauncher {
    fun launch(activity: Activity?, mode: Int)
    /**
     * This default only forwards to launch, so implementations override launch alone.
     */
    fun openLoginPage(activity: Activity?, mode: Int) = launch(activity, mode)

    companion object {
        // JvmStatic lets Java callers call start on NoteLoginLauncher directly, without going
        // through Companion.
        @JvmStatic
        fun start(launcher: NoteLoginLauncher, activity: Activity?, mode: Int) = launcher.launch(activity, mode)
    }
}
