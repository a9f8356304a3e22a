/*
 * A Lottie animation view that draws all of its text in Typeface.DEFAULT_BOLD. It does this by
 * replacing the font delegate every time a new composition is set.
 */
package com.base.subscribe.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

class SubLottieView: LottieAnimationView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
        // The same bold typeface is returned for every family name and for null, so text layers
        // never differ in typeface.
        setFontAssetDelegate(object :FontAssetDelegate(){
            override fun fetchFont(fontFamily: String?): Typeface {
                return Typeface.DEFAULT_BOLD
            }
        })
    }


}
