/*
 * Callback interface for subscription events: login, login success, purchase success and failure,
 * product item click and selection, pay button click and page display. Only paySuccess has no
 * default body, so it is the one member an implementer must supply. The other defaults do nothing,
 * except onLogin, which returns false. Most callbacks carry a source string and a possibly null
 * ProductEntity.
 */
package com.base.subscribe

import androidx.annotation.Keep
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

/**
 * 订阅相关回调
 */
@Keep
interface SubCallback {
    /**
     * 登录的时候返回true，未登录的时候返回false
     * 如需跳转自定义登录页面，跳转自定义登录页面并返回true
     * 如使用默认登录页面，则返回false
     * @param isExitDialog 是否是退出对话框时的登录，是则为true，否则false
     * @return 是否登录
     */
    fun onLogin(isExitDialog: Boolean): Boolean {
        // Returning false by default means the built-in login page is used, as the contract above
        // describes.
        return false
    }

    /**
     * 登录成功
     */

    fun loginSuccess(userBean: UserInfo?) {

    }

    /**
     * 购买成功
     */

    fun paySuccess(source: String, productEntity: ProductEntity?)


    /**
     * 购买失败
     */
    fun payFailed(
        source: String,
        productEntity: ProductEntity?,
        code: Int,
        msg: String
    ) {
    }

    /**
     *   产品信息item的点击回调
     */
    fun clickProductItem(
        source: String,
        productEntity: ProductEntity?,
        position: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
    }

    /**
 *   产品信息item的选中回调
 */
    fun onSelectedProductItem(
        source: String,
        productEntity: ProductEntity?,
        position: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
    }

    /**
     *   点击立即购买按钮的点击回调
     */
    fun clickPay(source: String, productEntity: ProductEntity?) {
    }

    /**
     * 购买页面展示监听
     */
    fun onPageShow(source: String){

    }
}
