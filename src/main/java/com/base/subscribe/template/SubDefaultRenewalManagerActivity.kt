package com.base.subscribe.template

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.base.subscribe.R
import com.base.subscribe.base.SubBaseRenewalManagerActivity

import util.bindClick
import phonelogin.ui.DisplayUtil

/**
 * A two-page renewal management screen. A radio group drives a ViewPager2 whose adapter gives the
 * renewal fragment at position 0 and the payment fragment at position 1. Checking a radio button
 * shows the matching top image, hides the other and jumps straight to that page. Swiping is turned
 * off, so the radio buttons are the only way to change pages and the checked button and the
 * visible page stay in step.
 */
open class SubDefaultRenewalManagerActivity: SubBaseRenewalManagerActivity() {

    var ivRenewalTopLeft: ImageView? = null
    var ivRenewalTopRight: ImageView? = null
    var rgRenewalPage: RadioGroup? = null

    override fun onBindingLayout(): Int {
        return R.layout.template_activity_sub_renewal_manager
    }

    override fun initView() {
        // Runs before super.initView(), so the window is set to draw behind the system bars before
        // the base class sets up its views.
        DisplayUtil.setDecorFitsSystemWindows(window, false)
        super.initView()
        rgRenewalPage = findViewById(R.id.rgRenewalPage)
        ivRenewalTopLeft = findViewById(R.id.ivRenewalTopLeft)
        ivRenewalTopRight = findViewById(R.id.ivRenewalTopRight)
        val ivBack: View = findViewById(R.id.back)
        ivBack.bindClick {
            finish()
        }
        rgRenewalPage?.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbAutoRenewal -> {
                    ivRenewalTopLeft?.visibility = View.VISIBLE
                    ivRenewalTopRight?.visibility = View.GONE
                    // Passing false to setCurrentItem jumps to the page without a scroll
                    // animation.
                    mViewPager?.setCurrentItem(0, false)
                }
                R.id.rbOpenRecord -> {
                    ivRenewalTopLeft?.visibility = View.GONE
                    ivRenewalTopRight?.visibility = View.VISIBLE
                    mViewPager?.setCurrentItem(1, false)
                }
                else -> {}
            }
        }
    }

    override fun initViewPager() {
        super.initViewPager()
        // Turning off user input stops swipes, so only the radio listener can change the page.
        mViewPager?.isUserInputEnabled = false
    }

    override fun createFragmentAdapter(): FragmentStateAdapter {
        return DefaultFragmentAdapter(this)
    }

    companion object {

        private const val TAG = "VersionTwoActivity"

        fun launch(
            context: Context
        ) {
            val intent = Intent(context, SubDefaultRenewalManagerActivity::class.java)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    class DefaultFragmentAdapter(
        activity: AppCompatActivity
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Position 0 gives the renewal fragment. Every other position, which here means 1, falls
         * through to the payment fragment.
         */
        override fun createFragment(position: Int): Fragment {

            if (position == 0) {
                return SubDefaultRenewalFragment()
            }

            return SubDefaultPaymentFragment()
        }
    }
}
