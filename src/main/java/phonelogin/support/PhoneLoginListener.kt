/*
 * Acts as both the one-key login token callback and a log handler. On token success it stores the
 * JSON on OneKeyLoginManager and asks it to accelerate login; on failure it only logs. Log calls
 * turn a Level into a Logcat priority and print under the EventBus tag, skipping Level.OFF. The
 * companion also holds a pulse-animation helper and language entries of display name, code and
 * region, with the region set only for the Chinese entries.
 */
package phonelogin.support

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import com.mobile.auth.gatewayauth.TokenResultListener
import java.util.logging.Level
import phone.onekeylogin.OneKeyLoginManager
import phonelogin.ui.AppLog2
import r4.LogHandler

class PhoneLoginListener : TokenResultListener, LogHandler {
    companion object {
        /**
         * Holds the set from the latest startPulseAnimation call; each call replaces it.
         */
        var animatorSet: AnimatorSet? = null

        @JvmStatic
        fun startPulseAnimation(animationView: View?) {
            // A null view is a no-op and leaves animatorSet untouched.
            if (animationView == null) {
                return
            }
            // 创建水平缩放动画
            val scaleX = ObjectAnimator.ofFloat(
                animationView,
                "scaleX",
                1.0f,1.05f, 1.0f, 1.04f
            )
            // 创建垂直缩放动画
            val scaleY = ObjectAnimator.ofFloat(
                animationView,
                "scaleY",
                1.0f, 1.05f,1.0f,  1.03f
            )

            // 设置动画时长
            animatorSet = AnimatorSet()
            // An AnimatorSet duration applies to every child, so each pass through the four
            // keyframes lasts 1.5 s.
            animatorSet?.duration = 1500 // 1.5秒
            // 设置重复播放 (ObjectAnimator方式)
            scaleX.setRepeatCount(ObjectAnimator.INFINITE) // 无限循环
            scaleY.setRepeatCount(ObjectAnimator.INFINITE)
            // 设置 RepeatMode 为 REVERSE (从大到小再从小到大)
            scaleX.setRepeatMode(ObjectAnimator.REVERSE)
            // With INFINITE repeats and REVERSE mode, the keyframes play forward and then backward
            // without end, so the pulse keeps going until the set is cancelled.
            scaleY.setRepeatMode(ObjectAnimator.REVERSE)
            // 合并动画
            animatorSet?.playTogether(scaleX, scaleY)
            // 启动动画
            animatorSet?.start()

        }

        //语言配置
        val languages = arrayOf(
            arrayOf("Azərbaycan", "az", ""),
            arrayOf("Bahasa Indonesia", "in", ""),
            arrayOf("Bahasa Melayu", "ms", ""),
            arrayOf("Čeština", "cs", ""),
            arrayOf("Deutsch", "de", ""),
            arrayOf("English", "en", ""),
            arrayOf("Español", "es", ""),
            arrayOf("Filipino", "fil", ""),
            arrayOf("Français", "fr", ""),
            arrayOf("Italiano", "it", ""),
            arrayOf("Magyar", "hu", ""),
            arrayOf("Nederlands", "nl", ""),
            arrayOf("Polski", "pl", ""),
            arrayOf("Português", "pt", ""),
            arrayOf("Română", "ro", ""),
            arrayOf("Tiếng Việt", "vi", ""),
            arrayOf("Türkçe", "tr", ""),
            arrayOf("Ελληνικά", "el", ""),
            arrayOf("\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""),
            arrayOf("українська", "uk", ""),
            arrayOf("فارسی", "fa", ""),
            arrayOf("हिन्दी", "hi", ""),
            arrayOf("ภาษาไทย", "th", ""),
            arrayOf("বাংলা", "bn", ""),
            arrayOf("العربية", "ar", ""),
            arrayOf("한국어", "ko", ""),
            arrayOf("日本語", "ja", ""),
            arrayOf("简体中文", "zh", "cn"),
            arrayOf("繁體中文", "zh", "tw")
        )

        /**
         * Thresholds follow java.util.logging values: FINE 500 gives DEBUG, INFO 800 gives INFO,
         * WARNING 900 gives WARN, SEVERE 1000 gives ERROR, and anything below 500 gives VERBOSE.
         */
        @JvmStatic
        fun Level.toAndroidLogPriority(): Int {
            val intValue = this.intValue()
            return when {
                intValue < 500 -> Log.VERBOSE
                intValue < 800 -> Log.DEBUG
                intValue < 900 -> Log.INFO
                intValue < 1000 -> Log.WARN
                else -> Log.ERROR
            }
        }


    }


    override fun logMessage(level: Level, message: String) {
        // OFF has the largest Level value, so it would map to ERROR; the check below suppresses it
        // instead.
        val priority = level.toAndroidLogPriority()
        // Level.OFF 通常被设计为不输出任何日志
        // 你可以根据需要决定是否在此处阻止 OFF 级别的日志输出
        if (level != Level.OFF) {
            Log.println(priority, "EventBus", message)
        }
    }

    override fun logThrowable(
        level: Level,
        message: String,
        throwable: Throwable
    ) {
        val priority = level.toAndroidLogPriority()
        // The message and the stack trace go out as one Logcat entry, separated by a newline.
        if (level != Level.OFF) {
            // logcat 中通常期望一个包含堆栈信息的字符串，因此拼接消息和堆栈
            Log.println(priority, "EventBus", message + "\n" + Log.getStackTraceString(throwable))
        }
    }


    /**
     * Only logs the failure text; nothing is stored on OneKeyLoginManager.
     */
    override fun onTokenFailed(s: String) {
        val phoneHelper = OneKeyLoginManager.authListener
        AppLog2.e("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：${s}")
    }

    override fun onTokenSuccess(s: String) {
        // The raw token JSON is kept on OneKeyLoginManager before the accelerate call.
        OneKeyLoginManager.tokenJson = s
        AppLog2.log("初始化时检查环境成功 checkEnvAvailable true：${s}")
        // token获取成功后提前加速授权页唤起
        OneKeyLoginManager.accelerateOneKeyLogin(false);

    }
}
