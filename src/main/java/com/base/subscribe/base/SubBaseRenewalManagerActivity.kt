/*
 * Shows the locally stored user's avatar, display name, VIP badge and membership expiry, and hosts
 * a ViewPager2 whose fragments come from a subclass. Subclasses supply the layout id and the pager
 * adapter; onCreate sets that layout, looks up the views by id, fills in the user details and then
 * attaches the adapter. A view field stays null when the layout lacks its id, and the later steps
 * skip null views.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import app.subscribe.ui2.TimeFormatter

/**
 * 会员续费管理
 */
abstract class SubBaseRenewalManagerActivity : AppCompatActivity() {

    /**
     * Typed as View, so the avatar is only loaded when the view found in the layout is an
     * ImageView.
     */
    var ivAvatar: View? = null

    var ivSubBadge: View? = null

    var tvNickName: TextView? = null

    var tvExpireDate: TextView? = null

    var mViewPager: ViewPager2? = null

    abstract fun onBindingLayout(): Int

    abstract fun createFragmentAdapter(): FragmentStateAdapter

    open fun initView() {
        ivAvatar = findViewById(R.id.renewal_avatar)
        tvNickName = findViewById(R.id.renewal_nick_name)
        ivSubBadge = findViewById(R.id.renewal_vip_badge)
        tvExpireDate = findViewById(R.id.renewal_expire_date)
        mViewPager = findViewById(R.id.renewal_view_pager)
    }

    open fun initViewPager() {
        //init ViewPager
        val mViewPager = this.mViewPager ?: return
        val fragmentAdapter = createFragmentAdapter()
        mViewPager.adapter = fragmentAdapter
        mViewPager.setCurrentItem(0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView looks up views, and those views must be found
        // before setUserInfo and initViewPager read them.
        setContentView(onBindingLayout())
        initView()
        setUserInfo()
        initViewPager()
    }

    open fun setUserInfo() {
        //设置用户信息
        val userInfo = UserManager.getLocalUserInfo()
        userInfo?.run {
            if (ivAvatar is ImageView) {
                Glide.with(this@SubBaseRenewalManagerActivity)
                    .load(avatar)
                    .placeholder(R.drawable.icon_default_user)
                    .error(R.drawable.icon_default_user)
                    .into(ivAvatar as ImageView)
            }

            // The fallback name uses the last six characters of the id: for example, id 123456789
            // gives the user label, an underscore and 456789. Ids of six or fewer characters are
            // used whole, and a null id leaves the part after the underscore empty.
            if (nickName.isNullOrBlank()) {
                id.orEmpty().run {
                    if (length > 6) {
                        tvNickName?.text = String.format(
                            "%s_%s",
                            getString(R.string.text_user),
                            substring(length - 6)
                        )
                    } else {
                        tvNickName?.text = String.format(
                            "%s_%s",
                            getString(R.string.text_user),
                            this
                        )
                    }
                }
            } else {
                tvNickName?.text = this.nickName
            }

            ivSubBadge?.visibility = if (isVip) {
                View.VISIBLE
            } else {
                View.GONE
            }

            tvExpireDate?.text = if (isVip) {
                // Permanent members get a fixed text instead of a formatted expiry timestamp.
                if (isForeverVip) {
                    getString(R.string.str_vip_forever)
                } else {
                    getString(
                        R.string.str_vip_finish_time_info,
                        TimeFormatter.format(
                            getString(R.string.str_expire_date_format),
                            vipExpireTimeTimestamp
                        )
                    )
                }
            } else {
                getString(R.string.string_not_yet_vip)
            }
        } ?: run {
            // Reached only when there is no local user info, because the block above ends in an
            // assignment and so always returns a non-null Unit.
            tvNickName?.text = getString(R.string.str_not_login)
            ivSubBadge?.visibility = View.GONE
            tvExpireDate?.visibility = View.GONE
        }
    }
}
