/*
 * Shows an account and settings screen: the header displays the user's avatar, name and VIP
 * status, and a list holds settings rows whose first row is a notification switch. inflateView
 * builds the binding, and onViewCreated wires click handlers, launches flow collectors in the
 * view's scope, observes the subscribe state and registers a payment lifecycle observer. onResume
 * attaches the list adapter once per view, and onDestroyView removes the observer and re-arms that
 * step. The companion helpers rewrite the header from UserStore and PayUtils2, reading the
 * nullable binding, so they do nothing to views once the binding is gone.
 */
package app.page.handlers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.Reporter2
import base.FragmentHost
import app.billing.PayUtils2
import app.databinding.HomeItemBinding
import app.chat.ActionFunction
import app.dialog.SubscribeStateFunction
import app.dialog.ActionHandler2
import app.dialog.MultiActionHandler
import app.dialog.OptionClickHandler
import app.ui.MenuClickListener
import app.message.PaymentEventObserver
import app.pay.ui.PayConfirmDialog
import app.session.UserStore
import app.event.TextItem
import app.ui.picker.ItemsProviderFunction
import app.ui.picker.ViewModelInitializer
import android.widget.Toast
import app.layout.DrawableUtils
import app.util.ClickBinder
import app.viewmodel.refreshUserInfoCoroutine
import app.viewmodel.SubscribeViewModel
import com.draritia.genie.R
import app.event.RadioItem
import app.event.SettingsAdapter
import app.event.SettingsItem
import com.draritia.genie.presentation.widget.RoundLayout
import com.base.subscribe.PaySdkManager
import com.talmevan.kitcommon.widget.StatusBar
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.product.base.ui.FontTextView
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import app.subscribe.ui2.TimeFormatter

class AccountFragment : FragmentHost() {

    /**
     * Assigned in inflateView and cleared in onDestroy; every other access goes through ?., so
     * calls made while it is null skip their view updates.
     */
    var binding: HomeItemBinding? = null
    val logTag = "BingronSettingFragmentView"
    /**
     * Built once per fragment instance, not once per view, so a recreated view's adapter gets the
     * same item objects with their last isOn values; index 0 must hold a RadioItem because
     * setItemSwitch(0, …) casts it.
     */
    val radioItems: Lazy<Any?> = lazy(ItemsProviderFunction(1, this))
    /**
     * Guards onResume so the adapter and layout manager are attached only on the first resume of
     * each view.
     */
    var firstResume = true
    var switchOn = false
    var needsRefresh = false
    /**
     * Resolved on first use; getViewModel casts the value to SubscribeViewModel on each call.
     */
    val viewModelLazy: Lazy<Any?> = lazy(ViewModelInitializer(1, this))
    var isVisibleToUser = false
    /**
     * A single lazy instance, so the observer added in onViewCreated is the same object that
     * onDestroyView removes.
     */
    val lifecycleObserver: Lazy<Any?> = lazy(ActionFunction(2, this))

    fun getViewModel(): SubscribeViewModel {
        return viewModelLazy.value as SubscribeViewModel
    }

    /**
     * Reads the app-level system notification permission; requireActivity throws if the fragment
     * is not attached.
     */
    fun isNotificationEnabled(): Boolean {
        val manager = NotificationManagerCompat.from(requireActivity())
        return manager.areNotificationsEnabled()
    }

    fun checkHuaweiPaySupport() {
        val viewModel = getViewModel()
        val isHuaweiSupported = PaySdkManager.isSupportHuaweiPay()
        // Runs in the view model's scope, so the refresh is tied to the view model's lifetime
        // rather than the view's; the Huawei flag is read before launching.
        viewModel.viewModelScope.launch { refreshUserInfoCoroutine(isHuaweiSupported, viewModel) }
    }

    /**
     * The item is changed before notifyItemChanged, so the rebound row reads the new value; with
     * no binding or adapter, the item and the PayPush switch still change and the next adapter
     * built in onResume shows them.
     */
    fun setItemSwitch(index: Int, on: Boolean) {
        switchOn = on
        ((radioItems.value as List<*>)[index] as RadioItem).isOn = on
        PayPush.setNotificationSwitch(on)
        binding?.recyclerView?.adapter?.notifyItemChanged(index)
    }

    /**
     * Does nothing without an activity. Example: enabled=true with system notifications off shows
     * the confirm dialog and still sets row 0 on; enabled=false shows no dialog and sets row 0
     * off.
     */
    fun toggleNotification(enabled: Boolean) {
        val activity = activity
        if (activity != null) {
            val isEnabled = isNotificationEnabled()
            if (enabled && !isEnabled) {
                val dialog = PayConfirmDialog(activity)
                dialog.getBinding().labelText.setText(R.string.v_n_p_d)
                dialog.getBinding().valueText.setText(R.string.str_cancel)
                dialog.getBinding().footerText.setText(R.string.str_done)
                // Both handlers call a function object and cast its result to Boolean, so those
                // objects must return a Boolean or the cast throws.
                dialog.onConfirmHandler = { ActionHandler2(3, dialog)(it) as Boolean }
                dialog.onCancelHandler = { OptionClickHandler(this)(it) as Boolean }
                dialog.show()
            }
            setItemSwitch(0, enabled)
        }
    }

    override fun inflateView(): View {
        // Inflated with no parent and attachToRoot=false; the fragment host attaches the returned
        // root.
        val inflatedView = layoutInflater.inflate(R.layout.fragment_setting, null, false)
        // Each lookup throws with the missing resource's name; views found but not passed to the
        // binding below must still exist, or inflation fails here.
        val bingronFragmentSettingRv =
            ViewBindings.findChildViewById<RecyclerView>(inflatedView, R.id.bingronFragmentSettingRv)
                ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.bingronFragmentSettingRv)}")
        val clPersonInfo = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.cl_person_info)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.cl_person_info)}")
        val clVipRange = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.cl_vip_range)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.cl_vip_range)}")
        val homeTopIvBg = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.homeTopIvBg)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.homeTopIvBg)}")
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.iv_back)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.iv_back)}")
        val ivPersonImg = ViewBindings.findChildViewById<ShapeableImageView>(inflatedView, R.id.iv_person_img)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.iv_person_img)}")
        val ivRightAllow = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.iv_right_allow)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.iv_right_allow)}")
        val ivVip = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.iv_vip)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.iv_vip)}")
        val mineInformationBtn = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.mineInformationBtn)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.mineInformationBtn)}")
        val statusBar = ViewBindings.findChildViewById<StatusBar>(inflatedView, R.id.statusBar)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.statusBar)}")
        val tvLockVip = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.tv_lock_vip)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.tv_lock_vip)}")
        val tvPersonInfo = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.tv_person_info)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.tv_person_info)}")
        val tvPersonName = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.tv_person_name)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.tv_person_name)}")
        val tvTitle = ViewBindings.findChildViewById<FontTextView>(inflatedView, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.tvTitle)}")
        val tvVipBody = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.tv_vip_body)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.tv_vip_body)}")
        val tvVipTitle = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.tv_vip_title)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.tv_vip_title)}")
        val unreadFlag = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.unread_flag)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.unread_flag)}")
        val viewVipRangeWraper = ViewBindings.findChildViewById<RoundLayout>(inflatedView, R.id.viewVipRangeWraper)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(R.id.viewVipRangeWraper)}")
        // Arguments go in the binding's constructor order; the layout root must be a
        // ConstraintLayout or the cast throws.
        binding = HomeItemBinding(
            inflatedView as ConstraintLayout,
            bingronFragmentSettingRv,
            clPersonInfo,
            clVipRange,
            ivPersonImg,
            ivVip,
            mineInformationBtn,
            tvLockVip,
            tvPersonInfo,
            tvPersonName,
            tvVipBody,
            tvVipTitle,
            unreadFlag,
        )
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume; only the adapter setup below is limited to the first resume.
        Reporter2.reportSimpleEvent("page_setting_show")
        if (firstResume) {
            val recyclerView = binding?.recyclerView
            if (recyclerView != null) {
                // Uses the shared lazy list, so RadioItem changes made by setItemSwitch show in
                // this adapter.
                recyclerView.adapter = SettingsAdapter(radioItems.value as List<SettingsItem>)
                val context = recyclerView.context
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            firstResume = false
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewLifecycleOwner = viewLifecycleOwner
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Started in the view lifecycle scope, so it is cancelled when the view is destroyed and
        // launched again for the next view.
        lifecycleScope.launch { LoginStatusObserver(viewLifecycleOwner, this@AccountFragment).observe() }
        val vipRangeLayout = binding?.vipRangeLayout
        if (vipRangeLayout != null) {
            ClickBinder.bindClick(vipRangeLayout, MultiActionHandler(2, this))
        }
        val personInfoLayout = binding?.personInfoLayout
        if (personInfoLayout != null) {
            ClickBinder.bindClick(personInfoLayout, PersonInfoClickListener(this, viewLifecycleOwner))
        }
        val mineInfoButton = binding?.mineInfoButton
        mineInfoButton?.setOnClickListener(MenuClickListener(this, 1))
        val lifecycleScope2 = viewLifecycleOwner.lifecycleScope
        lifecycleScope2.launch { NotificationSwitchObserver(viewLifecycleOwner, this@AccountFragment).observe() }
        // Uses the view's scope, so this collector is cancelled when the view is destroyed and
        // started again with the next view.
        lifecycleScope.launch { ActionFlowCollector(this@AccountFragment).run() }
        val subscribed = getViewModel().subscribed
        val dispatcher = SubscribeStateFunction(3, this)
        // Bound to the view's lifecycle, so LiveData removes this observer when the view is
        // destroyed; each view wraps a new dispatcher, so registrations never compare equal.
        subscribed.observe(viewLifecycleOwner, ObserverAdapter(dispatcher))
        // Triggered after the observer is registered, so the loaded state reaches the handler.
        getViewModel().loadSubscribeState()
        val lifecycle = viewLifecycleOwner.lifecycle
        // Each onViewCreated adds the observer and onDestroyView removes it, keeping at most one
        // registration per view.
        lifecycle.addObserver(lifecycleObserver.value as PaymentEventObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val viewLifecycleOwner = viewLifecycleOwner
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycle.removeObserver(lifecycleObserver.value as PaymentEventObserver)
        // Resetting this makes the next view attach its adapter on its first resume.
        firstResume = true
    }

    companion object Helpers {

        @JvmStatic
        fun refreshUserInfo(fragment: AccountFragment) {
            val user = UserStore.getUser()
            val ivPersonImg = fragment.binding?.ivPersonImg
            if (ivPersonImg != null) {
                Glide.with(fragment)
                    .load(user?.avatar)
                    .placeholder(R.drawable.ic_user_head_img)
                    .error(R.drawable.ic_user_head_img)
                    .into(ivPersonImg)
            }
            var visibility = View.VISIBLE
            if (user != null) {
                val nickName = user.nickName
                if (nickName != null && !nickName.isBlank()) {
                    fragment.binding?.tvPersonName?.text = user.nickName
                } else {
                    // Rereads UserStore here rather than reusing user; the third-party id and the
                    // login state then choose the fallback name.
                    val currentUser = UserStore.getUser()
                    val thirdPartyUserId = currentUser?.paymentThirdPlatformUserId
                    // Examples: id "abc" gives the no-nickname text; id "" gives visitor; a null
                    // id while logged out gives visitor; a null id while logged in gives the
                    // no-nickname text.
                    val nameRes = if (thirdPartyUserId != null) {
                        if (thirdPartyUserId.length > 0) R.string.str_pay_no_nickname_str else R.string.str_pay_visitor
                    } else if (!PaySdk.isLogin()) {
                        R.string.str_pay_visitor
                    } else {
                        R.string.str_pay_no_nickname_str
                    }
                    fragment.binding?.tvPersonName?.text = DrawableUtils.getString(nameRes)
                }
                val tvPersonInfo = fragment.binding?.tvPersonInfo
                if (tvPersonInfo != null) {
                    // The hint stays visible only for a visitor without a nickname
                    val currentNickName = user.nickName
                    // Mirrors the name choice: the hint hides for a nickname, a non-empty id, or a
                    // null id while logged in, and shows for id "" or a null id while logged out.
                    if (currentNickName == null || currentNickName.isBlank()) {
                        val currentUser = UserStore.getUser()
                        val thirdPartyUserId = currentUser?.paymentThirdPlatformUserId
                        if (thirdPartyUserId != null) {
                            if (thirdPartyUserId.length > 0) {
                                visibility = View.GONE
                            }
                        } else if (PaySdk.isLogin()) {
                            visibility = View.GONE
                        }
                    } else {
                        visibility = View.GONE
                    }
                    tvPersonInfo.visibility = visibility
                }
            } else {
                // With no stored user the name text is left as it was and the hint is shown.
                fragment.binding?.tvPersonInfo?.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun refreshVipState(fragment: AccountFragment) {
            val isVip = PayUtils2.isVipUser()
            fragment.binding?.ivVip?.visibility = if (isVip) View.VISIBLE else View.GONE
            if (isVip) {
                val user = UserStore.getUser()
                // A missing user or a null timestamp counts as 0, which skips the expiry branch.
                val vipExpireTimeTimestamp = user?.vipExpireTimeTimestamp ?: 0L
                val currentUser = UserStore.getUser()
                if (currentUser != null && currentUser.isForeverVip) {
                    fragment.binding?.tvVipTitle?.text = DrawableUtils.getString(R.string.str_pay_setting_vip_forever)
                    fragment.binding?.tvVipBody?.visibility = View.GONE
                } else if (vipExpireTimeTimestamp > 0L) {
                    fragment.binding?.tvVipTitle?.text = DrawableUtils.getString(R.string.str_pay_setting_vip_senior)
                    fragment.binding?.tvVipBody?.visibility = View.VISIBLE
                    fragment.binding?.tvVipBody?.text = DrawableUtils.getString(
                        R.string.str_pay_vip_finish_time_info,
                        TimeFormatter.format("yyyy-MM-dd", vipExpireTimeTimestamp),
                    )
                }
                fragment.binding?.tvLockVip?.text = DrawableUtils.getString(R.string.str_pay_setting_vip_look_now)
            } else {
                fragment.binding?.tvLockVip?.text = DrawableUtils.getString(R.string.str_pay_lock_vip_info_str)
                fragment.binding?.tvVipTitle?.text = DrawableUtils.getString(R.string.str_pay_lock_vip_title_str)
                fragment.binding?.tvVipBody?.visibility = View.VISIBLE
                fragment.binding?.tvVipBody?.text = fragment.getString(R.string.str_more_benefit)
            }
        }
    }

    /**
     * Lets a plain function serve as a LiveData Observer; equality and hashing follow the wrapped
     * function, so two adapters around the same function count as the same observer.
     */
    class ObserverAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter, and its delegate
            // must equal this one's.
            return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

    }
}
