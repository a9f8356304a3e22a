/*
 * A base dialog fragment for a paid-subscription screen that shows itself only when an "exit"
 * product can be found for its page. It also routes each pay click through an optional
 * forced-login step. Subclasses supply the page key and the pay channel config. fetchExitProduct
 * loads that page's SKUs into exitSkus, and every show variant calls findExitProduct and skips
 * showing when it returns null. A pay click either pays at once or stores the product and channel,
 * runs login, and resumes the payment when login returns OK.
 */
package com.base.subscribe.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui2.Logger2
import app.subscribe.ui2.UserInfoFetchCallback
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phonelogin.ui.DeviceUtils
import phonelogin.ui.WindowStyler
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate

/**
 *支付弹窗基类，这个分开不同弹窗逻辑，根据需要复杂的复写，
 */
abstract class BaseSubDialog : DialogFragment() {
    /**
     * Host listener; every call on it is optional, so a null value just drops the notifications.
     */
    var subCallback: SubDialogCallback? = null
    var starLoadTime = 0L
    private val MIN_SHOW_LOADING_TIME = 1200
    /**
     * Read from the "source" fragment argument; empty when that argument is missing.
     */
    var mSource: String = ""
    /**
     * Filled by fetchExitProduct and read by findExitProduct; until a fetch succeeds with a
     * non-null list it stays empty, and every show call does nothing.
     */
    val exitSkus: MutableList<Sku> = mutableListOf()

    /**
     * Page key, used both to query SKUs and to pick the exit product from them.
     */
    abstract fun bingPage(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSource = arguments?.getString("source") ?: ""
    }

    var exitProduct: ProductEntity? = null



    fun dismissLoading() {
    }

    /**
     * null表示暂无数据
     */
    fun findExitProduct(): ProductEntity? {
        exitProduct = if (exitSkus.isEmpty()) null else
            SkuDataHolder.findExitDialogSku(bingPage(), exitSkus, payChanelConfig())
        Logger2.info(TAG,"挽留商品exitProduct:$exitProduct")
        return exitProduct
    }

    /**
     * Runs in the fragment's lifecycle scope, so the query is cancelled with the fragment. An
     * exception from the query lands in onFailure and calls onFail, and a null list also calls
     * onFail while leaving exitSkus unchanged.
     */
    fun fetchExitProduct(callback: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        lifecycleScope.launch {
            runCatching {
                Logger2.d(TAG,"挽留商品网络请求")
                val bingPage = bingPage()
                val needQueryThirdSku =
                    PaySdkManager.isNeedQueryThirdSku(payChanelConfig().supportPayChanelList)
                val netList = PaySdk.querySkus(bingPage, needQueryThirdSku)
                Logger2.d(TAG,"netList = $netList")
                netList
            }.onSuccess {
                it?.let {
                    // Replaces the list instead of appending, so repeated fetches do not duplicate
                    // SKUs.
                    exitSkus.clear()
                    exitSkus.addAll(it)
                    callback?.invoke() ?: onFail?.invoke()
                } ?: onFail?.invoke()
            }.onFailure {
                onFail?.invoke()
            }
        }

    }

    abstract fun payChanelConfig(): PayChanelConfig

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the framework dismissal, so the host hears of every dismiss, including
        // back presses.
        subCallback?.onDismiss()
    }

    @Keep
    interface SubDialogCallback {
        fun paySuccess(productEntity: ProductEntity?)

        fun payFailed(productEntity: ProductEntity?, code: Int, msg: String) {}

        fun clickClose() {}

        fun clickPay(productEntity: ProductEntity?) {}
        /**
         * Returning true tells clickPay the host handles login itself; the default false makes
         * this dialog launch its own login activity.
         */
        fun onLogin():Boolean {
            return false
        }

        fun loginSuccess(userBean: UserInfo?) {}
        fun onDismiss() {}
    }

    /**
     * Holds the purchase that forced login interrupted, so it can be replayed after login.
     */
    private var loginProductEntity: ProductEntity? = null
    private var loginChannel = 0


    /**
     * Does nothing when the fragment has no context or when the launcher has not been registered
     * by onCreateView.
     */
    fun doLogin() {
        context?.let {
            loginResult?.launch(Intent(it, ALiLoginActivity::class.java))
        }
    }

    /**
     * 登录成功后继续支付
     */
    fun continuePayAfterLogin() {
        loginProductEntity?.let {
            doPay(it, loginChannel)
        }
    }

    /**
     * A product with no SKU for the channel is ignored silently, and nothing happens while the
     * fragment has no activity. Success goes to UserInfoFetchCallback and failure to
     * PayResultLambda, and each receives the channel, the product and this dialog.
     */
    private fun doPay(productEntity: ProductEntity, channel: Int) {
        val paySku = productEntity.getPaySku(channel) ?: return
        activity?.let {
            PaySdk.pay(it, paySku,
                onSuccess = UserInfoFetchCallback(channel, productEntity, this), onFail = PayResultLambda(channel, productEntity, this))
        }
    }

    private var loginResult: ActivityResultLauncher<Intent>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On RESULT_OK the host gets the locally stored user, then the stored purchase resumes;
        // any other result leaves the pending purchase in place.
        loginResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    subCallback?.loginSuccess(UserManager.getLocalUserInfo())
                    loginProductEntity?.let {
                        doPay(it, loginChannel)
                    }
                }
            }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered along with the view; the next onCreateView registers a new launcher.
        loginResult?.unregister()
    }

    /** 判断是否强制登录 */
    fun clickPay(productEntity: ProductEntity?, channel: Int) {
        if (!DeviceUtils.getHelper().isAvailable) {
            Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        Logger2.event("XhReport", "event = pay_click")
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getAppKey())) {
            AnalyticsConfig.onEvent("pay_click", null, false)
        }
        subCallback?.clickPay(productEntity)
        if (productEntity != null) {
            val isForceLogin = SubInitManager.isForceLoginPay()
            if (isForceLogin) {
                if (UserManager.isLogin()) {
                    doPay(productEntity, channel)
                } else {
                    loginProductEntity = productEntity
                    loginChannel = channel
                    // Login starts only when a callback exists and returns false; with no callback
                    // the result is null, which is not false, so nothing starts.
                    if (subCallback?.onLogin() == false) { //调用宿主
                        doLogin()
                    }
                }
            } else {
                doPay(productEntity, channel)
            }

        }
    }

    private fun initWindow(dialog: Dialog) {
        val window = dialog.window
        window?.apply {
            // A dim amount of 0 leaves the content behind the dialog undarkened.
            setDimAmount(0f)
            setGravity(Gravity.CENTER)
            WindowStyler.applyTransparentBars(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.d(TAG,"onCreateDialog")
        val dialog = ComponentDialog(requireContext(), R.style.DialogFragment)
        // Android requires window features to be requested before any content is added, so this
        // runs first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initWindow(dialog)
        // Logged each time a dialog is created for this fragment, including when it is recreated.
        Logger2.event("XhReport", "event = pay_show")
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getAppKey())) {
            AnalyticsConfig.onEvent("pay_show", null, false)
        }
        return dialog
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Commits nothing and returns -1 instead of a back-stack id when no exit product exists.
        return if(findExitProduct() !=null) {
            super.show(transaction, tag)
        } else{
            -1
        }

    }


    override fun show(manager: FragmentManager, tag: String?) {
        //挽留商品必须有数据刷出
        if (findExitProduct() != null) {
            super.show(manager, tag)
        }
    }
    /**
     * Uses the class's simple name as the tag and returns early if this instance's dialog is
     * already showing; onFail runs only when no exit product is found.
     */
    fun showDialog(manager: FragmentManager, onFail:(()->Unit)? = null ){
        //挽留商品必须有数据刷出
        if (findExitProduct() != null) {
            if (dialog?.isShowing == true) return
            show(manager, javaClass.simpleName)
        }else{
            onFail?.invoke()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        //挽留商品必须有数据刷出
        if (findExitProduct() != null) {
            super.showNow(manager, tag)
        }
    }
    fun showLoading() {
        starLoadTime = System.currentTimeMillis()
    }

    private fun stopLoading() {
        val now = System.currentTimeMillis()
        val time = now - starLoadTime
        lifecycleScope.launch {
            if (time < MIN_SHOW_LOADING_TIME) {
                delay(MIN_SHOW_LOADING_TIME - time)
            }
            dismissLoading()
        }
    }

    companion object {
        private const val TAG = "BaseSubDialog"
    }
}
