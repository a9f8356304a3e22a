/*
 * Holds a language table and a window-styling helper. Each of the 29 table entries is a display
 * name, a language code and a region code; the region is empty except in the two zh entries, where
 * it tells them apart. applyTransparentBars makes both system bars visible, lets content draw
 * under a transparent status bar with dark icons, and paints the navigation bar black.
 */
package phonelogin.ui

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

// 支持的语言：显示名称、语言代码、地区代码
val supportedLanguages = arrayOf(
    arrayOf("Az\u0259rbaycan", "az", ""), arrayOf("Bahasa Indonesia", "in", ""),
    arrayOf("Bahasa Melayu", "ms", ""), arrayOf("\u010de\u0161tina", "cs", ""), arrayOf("Deutsch", "de", ""),
    arrayOf("English", "en", ""), arrayOf("Espa\u00f1ol", "es", ""), arrayOf("Filipino", "fil", ""),
    arrayOf("Fran\u00e7ais", "fr", ""), arrayOf("Italiano", "it", ""), arrayOf("Magyar", "hu", ""),
    arrayOf("Nederlands", "nl", ""), arrayOf("Polski", "pl", ""), arrayOf("Portugu\u00eas", "pt", ""),
    arrayOf("Rom\u00e2n\u0103", "ro", ""), arrayOf("Ti\u1ebfng Vi\u1ec7t", "vi", ""),
    arrayOf("T\u00fcrk\u00e7e", "tr", ""),
    arrayOf("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", ""),
    arrayOf("\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""),
    arrayOf("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "uk", ""),
    arrayOf("\u0641\u0627\u0631\u0633\u06cc", "fa", ""), arrayOf("\u0939\u093f\u0928\u094d\u0926\u0940", "hi", ""),
    arrayOf("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22", "th", ""), arrayOf("\u09ac\u09be\u0982\u09b2\u09be", "bn", ""),
    arrayOf("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar", ""), arrayOf("\ud55c\uad6d\uc5b4", "ko", ""),
    arrayOf("\u65e5\u672c\u8a9e", "ja", ""), arrayOf("\u7b80\u4f53\u4e2d\u6587", "zh", "cn"),
    arrayOf("\u7e41\u9ad4\u4e2d\u6587", "zh", "tw")
)

object WindowStyler {
// The layout flag is ORed into the current flags, so system UI flags set earlier are kept. Because
// the status bar is transparent and uses the light appearance, any content drawn beneath it must
// be light enough for the dark icons to show.
fun applyTransparentBars(window: Window) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)

    // 1. 显示状态栏和导航栏（撤销可能存在的隐藏）
    controller.show(WindowInsetsCompat.Type.statusBars())
    // Showing both bar types first undoes any earlier hide, so the colors set below are actually
    // seen.
    controller.show(WindowInsetsCompat.Type.navigationBars())

    // 2. 状态栏使用浅色外观（深色文字）
    controller.isAppearanceLightStatusBars = true

    // 3. 布局延伸到状态栏区域
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    // 4. 将状态栏颜色设置为完全透明，实现沉浸式效果
    window.statusBarColor = Color.TRANSPARENT

    // 5. 将底部的虚拟导航栏颜色设置为黑色
    window.navigationBarColor = Color.BLACK
}
}
