/*
 * Factory that creates a new UserInfoSp on every call, with the companion holding one shared
 * factory.
 */
package app.subscribe.ui2

import com.base.subscribe.sp.UserInfoSp

class UserInfoSpFactory : Function0<UserInfoSp> {
    override fun invoke(): UserInfoSp {
        return UserInfoSp()
    }

    companion object {
        val instance = UserInfoSpFactory()
    }
}
