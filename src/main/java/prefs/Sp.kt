package prefs

import com.base.subscribe.sp.UserInfoSp

/** The subscribe library's preference files. */
object Sp {
    /**
     * This is a getter, so each read goes to the shared lazy instance and nothing is cached here.
     */
    val userInfoSp: UserInfoSp
        get() = UserInfoSp.lazyInstance.value
}
