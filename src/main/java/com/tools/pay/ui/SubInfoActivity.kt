/*
 * Screen that shows the user's subscription state and links to cancelling it and to the
 * subscription record list. onCreate builds the layout, and init wires the clicks and starts
 * LoadUserFlowTask, which keeps the header in step with PaySdk.userFlow until the activity is
 * destroyed. Each onResume queries the user again. It then either shows the empty state or shows
 * the content and refreshes subscription info through refreshSubInfo. Cancelling goes through a
 * confirm dialog before runCancelSubscribe is called.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.runCancelSubscribe
import com.tools.pay.ConfirmDialog
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.refreshSubInfo
import kotlinx.coroutines.launch

class SubInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is painted white, and the light-status-bar flag is ORed into the existing
        // flags so no other flag is cleared.
        window.statusBarColor = Color.WHITE
        // 设置状态栏图标为深色
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_sub_info)
        // init uses findViewById, so it must run after setContentView.
        init()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val currentUser = PaySdk.queryUser()
            // Only a user who is known and not VIP gets the empty state; a null result falls
            // through to the content branch and loads the subscription.
            if (currentUser != null && !currentUser.isVip) {
                updateEmptyState(true)
            } else {
                updateEmptyState(false)
                loadSubscription()
            }
        }
    }

    var selectedIndex = -1

    /**
     * Read lazily from the "channels" extra that launch puts in; when the extra is missing, it
     * falls back to a one-element array holding 1.
     */
    val channels: IntArray by lazy { intent?.getIntArrayExtra("channels") ?: intArrayOf(1) }

    private fun init() {
        findViewById<View>(R.id.back).setOnClickListener(::onBackClick)
        findViewById<View>(R.id.sub_list).setOnClickListener(::onSubListClick)
        // 默认 取消订阅按钮 不可点击
        findViewById<View>(R.id.cancel_sub).apply {
            setOnClickListener(::onCancelClick)
            isEnabled = false
        }
        val nameView = findViewById<TextView>(R.id.name)
        val dateView = findViewById<TextView>(R.id.date)
        val avatarView = findViewById<ImageView>(R.id.avatar)
        val vipView = findViewById<ImageView>(R.id.vip_badge)
        // This is launched once in onCreate, not on every resume, and lifecycleScope cancels it
        // when the activity is destroyed.
        lifecycleScope.launch {
            LoadUserFlowTask(nameView, avatarView, vipView, dateView, this@SubInfoActivity).run()
        }
    }

    /**
     * 更新页面显示状态
     * @param isEmpty true表示数据为空，显示空状态；false表示有数据，显示正常内容
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            // 数据为空：显示空状态，隐藏其他
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<View>(R.id.content).visibility = View.GONE
            findViewById<View>(R.id.sub_list).visibility = View.GONE
        } else {
            // 有数据：显示内容，隐藏空状态
            findViewById<View>(R.id.empty).visibility = View.GONE
            findViewById<View>(R.id.content).visibility = View.VISIBLE
            findViewById<View>(R.id.sub_list).visibility = View.VISIBLE
        }
    }

    fun loadSubscription() {
        // Starts its own coroutine, so the onResume coroutine does not wait for the refresh to
        // finish.
        lifecycleScope.launch { refreshSubInfo(this@SubInfoActivity) }
    }

    private fun onCancelClick(@Suppress("unused") view: View) {
        val message = getString(R.string.pay_sdk_cancel_sub_desc)
        ConfirmDialog(this).setMessage(message).addButton(getString(R.string.ok)) {
            // The cancel call runs only after the OK button is tapped, inside lifecycleScope.
            lifecycleScope.launch { runCancelSubscribe(this@SubInfoActivity) }
        }.show()
    }

    private fun onBackClick(@Suppress("unused") view: View) {
        onBackPressed()
    }

    private fun onSubListClick(@Suppress("unused") view: View) {
        val intent = Intent(this, SubRecordActivity::class.java)
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Public entry point: payChannels travels under the "channels" key that the channels
         * property reads. When the caller is not an Activity, FLAG_ACTIVITY_NEW_TASK is added,
         * because starting an activity from a non-activity context requires a new task.
         */
        fun launch(context: Context, payChannels: IntArray) {
            val intent = Intent(context, SubInfoActivity::class.java).putExtra("channels", payChannels)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
