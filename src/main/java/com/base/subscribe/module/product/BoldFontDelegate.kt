/*
 * Gives Lottie the default bold typeface for every font family it asks for.
 */
package com.base.subscribe.module.product

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

/**
 * 加载粗体字体
 */
internal class BoldFontDelegate() : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
