/*
 * After a SKU result, fetches user info and hands it to a PayVerifyLambda built from the position,
 * entity and dialog. The SKU argument itself is not used.
 */
package app.subscribe.ui2

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.PayVerifyLambda
import com.tools.pay.entity.Sku

class UserInfoFetchCallback(
    private val position: Int,
    private val entity: ProductEntity,
    private val dialog: BaseSubDialog
) : (Sku) -> Unit {

    override fun invoke(sku: Sku) {
        UserManager.fetchUserInfo(PayVerifyLambda(position, entity, dialog))
    }
}
