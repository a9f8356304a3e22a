/*
 * Shows the signed-in user's name, avatar and VIP status above a two-page pager for auto-renewal
 * and open records. onCreate inflates the PayDialogBuilder binding, turns off decor fitting, and
 * then runs initView, parseViewpager and initData in that order. The pager ignores swipes, so the
 * radio group is the only way to change pages. launch stores a dialog theme in a shared companion
 * field before it starts the activity.
 */
package com.base.subscribe.module.renewal

import prefs.Sp
import phonelogin.ui.DisplayUtil
import app.subscribe.ui2.PagerFragmentAdapter
import ui.PayDialogBuilder
import app.subscribe.ui2.TimeFormatter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.base.subscribe.module.renewal.frag.OpenRecordFrag
import com.bumptech.glide.Glide

class RenewalManagerActivity : AppCompatActivity() {
    /**
     * Assigned first thing in onCreate, so every other method must run after that, or reading it
     * throws.
     */
    private lateinit var mBinding: PayDialogBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PayDialogBuilder.inflate(layoutInflater)
        DisplayUtil.setDecorFitsSystemWindows(window, false)
        setContentView(mBinding.root)
        initView()
        parseViewpager()
        initData()
    }

    private fun initData() {
        val manager = Sp.userInfoSp
        val userInfo = manager.getUserInfo()
        // When no user info is stored, the name and avatar keep whatever the layout defines.
        if (userInfo != null) {
            // A null or blank nickname falls back to the visitor string.
            mBinding.tvPersonName.text =
                if (!userInfo.nickName.isNullOrBlank()) userInfo.nickName else getString(R.string.string_visitor)
            Glide.with(this)
                .load(userInfo.avatar)
                .placeholder(R.drawable.icon_default_user)
                .error(R.drawable.icon_default_user)
                .into(mBinding.ivPersonImg)
        }

        if (checkIsVip()) {
            mBinding.ivSubVipTag.visibility = View.VISIBLE
            // The stored value picks the label: -1 shows the forever text, a positive value is
            // formatted as a yyyy-MM-dd date, and 0 (the default when missing) or any other
            // negative leaves tvVipState unchanged.
            val vipFinishAt = Sp.userInfoSp.getLong("key_vip_finish_at", 0)
            if (vipFinishAt == -1L) {
                mBinding.tvVipState.text = getString(R.string.str_vip_forever)
            } else if (vipFinishAt > 0) {
                mBinding.tvVipState.text = getString(
                    R.string.str_vip_finish_time_info,
                    TimeFormatter.format("yyyy-MM-dd", vipFinishAt)
                )
            }
        } else {
            mBinding.ivSubVipTag.visibility = View.GONE
            mBinding.tvVipState.text = getString(R.string.str_no_vip)
        }

    }

    private fun checkIsVip(): Boolean {
        return UserManager.isVip()
    }

    private fun initView() {
        // Swiping is off, so pages change only through the radio listener below.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.back.setOnClickListener {
            finish()
        }

        // Switch the tab indicator and the page to match the checked tab
        mBinding.rgRenewalPage.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rbAutoRenewal) {
                mBinding.ivRenewalTopLeft.visibility = View.VISIBLE
                mBinding.ivRenewalTopRight.visibility = View.GONE
                // Index 0 is AutoRenewalFrag because of the add order in parseViewpager, and false
                // jumps to the page without animating.
                val lastPos = 0
                mBinding.viewPager.setCurrentItem(lastPos, false)
            } else if (i == R.id.rbOpenRecord) {
                mBinding.ivRenewalTopLeft.visibility = View.GONE
                mBinding.ivRenewalTopRight.visibility = View.VISIBLE
                val lastPos = 1
                mBinding.viewPager.setCurrentItem(lastPos, false)
            }
        }
    }

    private fun parseViewpager() {
        val fragments = ArrayList<Fragment>()
        // The add order fixes the page indexes 0 and 1 that the radio listener relies on.
        fragments.add(AutoRenewalFrag())
        fragments.add(OpenRecordFrag())
        val adapter = PagerFragmentAdapter(this, fragments)
        mBinding.viewPager.adapter = adapter
    }

    @Keep
    companion object {
        private const val EXTRA_THEME = "theme"

        /**
         * This is a shared mutable field that every launch call overwrites, and it keeps its last
         * value between launches.
         */
        var cancelRenewalDialogTheme =
            R.style.CancelRenewalDialog

        @JvmStatic
        fun launch(context: Context, theme: Int = R.style.CancelRenewalDialog) {
            cancelRenewalDialogTheme = theme
            val intent = Intent(context, RenewalManagerActivity::class.java)
            ContextCompat.startActivity(
                context,
                intent,
                null
            )
        }
    }
}
