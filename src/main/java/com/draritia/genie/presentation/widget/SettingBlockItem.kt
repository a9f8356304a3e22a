/*
 * Row view with a title and a bold option value, built from a layout inflated straight into this
 * view. Each text can be set from a string or a string resource; the resource overloads resolve
 * through the view's context and delegate to the String setters.
 */
package com.draritia.genie.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.draritia.genie.R

class SettingBlockItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0){
    /**
     * Public, so callers can read or style the texts directly.
     */
    val titleView : TextView
    val optionView : TextView

    init {
        // Attaching to this view puts the inflated children under it, so the findViewById calls
        // below find them here.
        LayoutInflater.from(context).inflate(R.layout.item_type_selector_layout, this, true)
        titleView = findViewById(R.id.typeName)
        optionView = findViewById(R.id.typeOption)
        optionView.paint.isFakeBoldText = true
    }

    fun setOptionValue(@StringRes res: Int) = setOptionValue(context.getString(res))
    fun setTitleName(@StringRes res : Int) = setTitleName(context.getString(res))
    fun setOptionValue(valueString: String) {
        optionView.text = valueString
    }

    fun setTitleName(nameString: String) {
        titleView.text = nameString
    }
}
