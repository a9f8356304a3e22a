/*
 * Function object that returns PhoneLoginHelper.params.extraValue, which may be null.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object ParamsFieldGetter : Function0<Any?> {
    override fun invoke(): Any? {
        // 获取参数中的字段
        return PhoneLoginHelper.params.extraValue
    }
}
