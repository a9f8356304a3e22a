/*
 * Stand-in for com.product.base.ui.FontTextView (the product base library, not served): a TextView in the app's
 * font; here the platform's default font.
 */
package com.product.base.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class FontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
