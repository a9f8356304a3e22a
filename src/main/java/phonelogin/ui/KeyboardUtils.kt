/*
 * Gathers window and settings helpers: measuring how much of the window bottom is hidden,
 * attaching and detaching a layout listener built on that measurement, opening notification
 * settings, and sending pay-success analytics events. The measurement keeps a baseline in
 * lastInvisibleHeight, shared by every window, and later results are reduced by it. Any call that
 * finds no more than the bar heights hidden resets that baseline. attachKeyboardListener stores
 * its listener as a tag on the content frame, and detachKeyboardListener must get the same window
 * to find and remove it.
 */
package phonelogin.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.subscribe.ui2.Logger2
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate
import kotlin.math.abs

object KeyboardUtils {

    /**
     * Baseline of hidden pixels from the last call that saw no more than the status and navigation
     * bar heights. It starts at 0, so a gap measured before any such call is returned unreduced.
     */
    private var lastInvisibleHeight: Int = 0

    /**
     * 获取底部被遮挡的高度
     */
    @JvmStatic
    fun getDecorViewInvisibleHeight(window: Window?): Int {
        if (window == null) return 0
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)

        // all is the distance, made positive, between the decor view's bottom and the bottom of
        // its visible display frame.
        val all = abs(decorView.bottom - outRect.bottom)
        Log.d("ZooKeyboardUtils", "getDecorViewInvisibleHeight: ${decorView.bottom - outRect.bottom}")
        var navHeight = 0
        val windowInsets = ViewCompat.getRootWindowInsets(decorView)
        if (windowInsets != null) {
            // The navigation bar height is taken even while the bar is hidden, so the threshold
            // below does not shrink when the bars are hidden.
            val vis = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            navHeight = abs(vis.bottom - vis.top)
        }

        val resources = decorView.context!!.resources
        // The status bar height comes from the platform dimen resource; if the identifier is not
        // found it is 0 and the height stays 0.
        val status = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (status > 0) statusBarHeight = resources.getDimensionPixelSize(status)

        val invisibleHeight = navHeight + statusBarHeight + 0
        // A gap that fits within the bar heights counts as no keyboard: it becomes the new
        // baseline and 0 is returned. Example: status 80 plus nav 130 gives a threshold of 210. A
        // gap of 130 sets the baseline to 130 and returns 0, and a later gap of 1000 returns 870.
        if (all <= invisibleHeight) {
            lastInvisibleHeight = all
            return 0
        }
        return all - lastInvisibleHeight
    }

    /**
     * 上报支付成功事件
     */
    fun reportPaySuccess(type: Int) {
        // Every call logs pay_success and then exactly one suffixed event chosen by type. Each
        // event is logged even when it is not sent, because sending happens only in the main
        // process. Example: type 5 sends pay_success and pay_success_hw, and type 3 sends
        // pay_success and pay_success_a.
        val pageName = "pay_success"
        Logger2.log(
            "XhReport",
            "event = $pageName"
        )
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent(pageName, null, false)
        }
        // Types 0, 5 and 7 have their own suffix; any other value, including a negative one, gets
        // _a.
        when (type) {
            0 -> {
                val pageName2 = "${pageName}_w"
                Logger2.log(
                    "XhReport",
                    "event = $pageName2"
                )
                if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                    AnalyticsConfig.onEvent(pageName2, null, false)
                }
            }
            5 -> {
                val pageName3 = "${pageName}_hw"
                Logger2.log(
                    "XhReport",
                    "event = $pageName3"
                )
                if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                    AnalyticsConfig.onEvent(pageName3, null, false)
                }
            }
            7 -> {
                val pageName4 = "${pageName}_honor"
                Logger2.log(
                    "XhReport",
                    "event = $pageName4"
                )
                if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                    AnalyticsConfig.onEvent(pageName4, null, false)
                }
            }
            else -> {
                val pageName5 = "${pageName}_a"
                Logger2.log(
                    "XhReport",
                    "event = $pageName5"
                )
                if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                    AnalyticsConfig.onEvent(pageName5, null, false)
                }
            }
        }
    }


    /**
     * 打开通知设置页面
     *
     * @param context ctx
     */
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            // From API 26 the app-notification settings action is used with the package as an
            // extra; below that the intent is given extras only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            } else {
                //API 26 以下
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            //失败时打开应用详情设置页
            val intent = Intent()
            // Any exception from the first launch falls back to the app details page for this
            // package. An exception from this second launch is not caught and reaches the caller.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * 监听键盘高度变化
     */
    fun attachKeyboardListener(window: Window?, callback: KeyboardHeightCallback?) {
        if (window == null) return
        // The no-limits layout flag is cleared if it is set; detachKeyboardListener clears it the
        // same way.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val contentFrame = window.findViewById<FrameLayout>(android.R.id.content)
        // The starting hidden height goes into a one-element array, a mutable holder shared with
        // the listener across layout passes.
        val heightHolder = intArrayOf(getDecorViewInvisibleHeight(window))
        val listener = KeyboardHeightListener(window, heightHolder, callback)
        contentFrame.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is kept as tag -8 on the content frame so that detachKeyboardListener can
        // find it later.
        contentFrame.setTag(-8, listener)
    }

    /**
     * 移除键盘高度监听
     */
    fun detachKeyboardListener(window: Window?) {
        if (window == null) return
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val contentFrame = window.findViewById<FrameLayout>(android.R.id.content)
        // Only a tag that is a global-layout listener is removed, and the tag itself is left on
        // the view.
        val tag = contentFrame.getTag(-8)
        if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
            contentFrame.viewTreeObserver.removeOnGlobalLayoutListener(tag)
        }
    }
}
