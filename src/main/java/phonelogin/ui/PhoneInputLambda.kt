/*
 * Runs one of two actions chosen by id. Both cast the stored fragment, so a fragment of the wrong
 * type throws ClassCastException.
 */
package phonelogin.ui

import androidx.fragment.app.Fragment
import com.base.subscribe.dialog.LoadDialog
import com.base.subscribe.module.product.SingleProductFragment
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

// id 为 0：将 PlPhoneInputFrag 的勾选视图置为选中后发起请求；其它：为 SingleProductFragment 创建加载弹窗
class PhoneInputLambda(private val fragment: Fragment, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> {
            val frag = fragment as PlPhoneInputFrag
            // The safe calls skip the selection when the binding is null, but the SMS code is
            // requested either way. Unit is then returned to satisfy the Any result type.
            frag.binding?.multipleIvAgree?.isSelected = true
            frag.requestSmsCode()
            Unit
        }
        else -> LoadDialog((fragment as SingleProductFragment).requireActivity())
    }
}
