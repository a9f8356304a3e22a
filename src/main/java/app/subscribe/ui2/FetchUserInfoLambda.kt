/*
 * Sku callback that ignores the Sku it gets and asks UserManager to refresh user info, passing the
 * stored position, activity, product and helper to a VipInfoCallback.
 */
package app.subscribe.ui2

import android.app.Activity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.helper.VipInfoCallback
import com.tools.pay.entity.Sku

internal class FetchUserInfoLambda(
    private val position: Int,
    private val activity: Activity,
    private val entity: ProductEntity,
    private val helper: SubBaseHelper
) : (Sku) -> Unit {
    override fun invoke(sku: Sku) {
        UserManager.fetchUserInfo(VipInfoCallback(position, activity, entity, helper))
    }
}
