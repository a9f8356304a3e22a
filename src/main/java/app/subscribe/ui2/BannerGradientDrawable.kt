package app.subscribe.ui2

import android.graphics.drawable.GradientDrawable

/** The background of one banner dot; its colour follows the page (BannerPageChangeHandler). */
class BannerGradientDrawable : GradientDrawable()
