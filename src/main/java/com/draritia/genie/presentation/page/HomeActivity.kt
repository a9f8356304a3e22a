/*
 * Hosts the main screen: three tabs (home, AI chat and settings) in a ViewPager2 that ignores
 * swipes and is linked to a TabLayout. inflateView creates the binding once and returns the same
 * root on later calls. initView depends on that binding, so it must run after inflateView. A touch
 * that starts outside the views accepted by InputOperatePredicate hides the soft keyboard.
 * Selecting a tab restyles its label and reports a click event.
 */
package com.draritia.genie.presentation.page

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Reporter2
import app.databinding.HomeBinding
import app.page.handlers.HomeActivityBase
import app.page.handlers.HomeTabConfigurator
import app.page.handlers.AccountFragment
import com.draritia.genie.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solrodor.kmzs.business.session.SessionFragment
import com.tools.pay.PaySdk
import com.tools.pay.platform.checkHMSCore
import com.tools.pay.utils.PayUtils
import touch.TouchUtils
import app.page.handlers.InputOperatePredicate

class HomeActivity : HomeActivityBase() {
    companion object {
        const val initialTab = 0
    }

    /**
     * Null until inflateView first runs; initView dereferences it with !! and throws if it is
     * still null.
     */
    var binding: HomeBinding? = null

    /**
     * Only ACTION_DOWN is checked, so a gesture is judged by where it starts. The event is always
     * passed on to the default dispatch afterwards, so hiding the keyboard never consumes the
     * touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View = window.decorView
            if (!TouchUtils.isTouchInside(ev, view as ViewGroup, InputOperatePredicate())) {
                val controller = WindowCompat.getInsetsController(window, window.decorView)
                controller.hide(WindowInsetsCompat.Type.ime())
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        // The HMS Core check runs only when PayUtils reports Huawei pay support.
        if (PayUtils.isSupportHuaweiPay()) {
            PaySdk.checkHMSCore(this@HomeActivity)
        }

        // Each triple pairs a title string, an icon and the page fragment. The list order sets tab
        // positions 0 to 2, which the event reporting in TabSelectionListener relies on.
        val tabs = listOf(
            Triple(R.string.home, R.drawable.ic_home, HomeFragment()),
            Triple(R.string.ai_chat, R.drawable.ic_ai_chat, SessionFragment()),
            Triple(R.string.setting, R.drawable.ic_mine, AccountFragment()),
        )

        binding!!.apply {
            viewPager.isUserInputEnabled = false
            // With three tabs the limit is 2, so all three pages stay created whichever tab is
            // shown.
            viewPager.offscreenPageLimit =  tabs.size - 1
            viewPager.adapter = object : FragmentStateAdapter(this@HomeActivity) {
                override fun getItemCount(): Int = tabs.size
                // Returns the fragment instance built in the list above, so each position always
                // maps to that one instance.
                override fun createFragment(position: Int): Fragment = tabs[position].third
            }
            tabLayout.addOnTabSelectedListener(TabSelectionListener())
            // HomeTabConfigurator receives the same tab list to set up each tab.
            TabLayoutMediator(tabLayout, viewPager, HomeTabConfigurator(this@HomeActivity, tabs)).attach()
        }
    }

    override fun inflateView(): View {
        // Later calls reuse the existing binding instead of inflating the layout again.
        return if (binding == null) {
            val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout)
            if (tabLayout != null) {
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.viewPager)
                if (viewPager != null) {
                    this.binding = HomeBinding(
                        rootView as ConstraintLayout,
                        tabLayout,
                        viewPager
                    )
                    return this.binding!!.rootLayout
                }
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewPager))
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tabLayout))
        } else binding!!.rootLayout
    }

    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // customView is dereferenced with !!, so every tab must have a custom view containing
            // a TextView with the id text1.
            tab.customView!!.apply {
                val textView = findViewById<TextView>(android.R.id.text1)
                TextViewCompat.setTextAppearance(textView, R.style.SelectedTabStyle)
            }

            // Positions follow the tabs list: 0 is home, 1 is chat and 2 is setting. Any other
            // position reports nothing.
            when (tab.position) {
                0 -> Reporter2.reportEventWithParam("click", "tab", "home")
                1 -> Reporter2.reportEventWithParam("click", "tab", "chat")
                2 -> Reporter2.reportEventWithParam("click", "tab", "setting")
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView!!.apply {
                val textView = findViewById<TextView>(android.R.id.text1)
                TextViewCompat.setTextAppearance(textView, R.style.DefaultTabStyle)
            }
        }

        /**
         * Reselecting a tab changes no style and reports no event.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
