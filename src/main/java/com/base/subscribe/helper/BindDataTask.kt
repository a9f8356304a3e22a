/*
 * Wraps a helper and a view group so that invoking it later runs the helper's bindData on that
 * group.
 */
package com.base.subscribe.helper

import android.view.ViewGroup

//订阅折扣页商品信息
class BindDataTask(private val helper: SubDiscountHelper,
                   private val group: ViewGroup
): () -> Unit {

    override fun invoke() {
        helper.bindData(group)
    }
}
