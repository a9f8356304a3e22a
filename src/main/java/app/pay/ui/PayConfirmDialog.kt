/*
 * A confirmation dialog whose views come lazily from BindingSupplier kind 0. Its init sets the
 * background, installs the bound root as content, and wires footerText to confirm and valueText to
 * cancel.
 */
package app.pay.ui

import android.app.Dialog
import android.content.Context
import binding.StatsCardBinding
import com.common.pay.R

class PayConfirmDialog( context: Context) : Dialog(context) {



    val bindingLazy = lazy(BindingSupplier(0, this))

    var onConfirmHandler: ((Dialog) -> Boolean)? = null
    var onCancelHandler: ((Dialog) -> Boolean)? = null
    init {
        window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawableResource(R.color.colorTranslate)
        }
        // This first call to getBinding forces the inflation during construction.
        setContentView(getBinding().rootView)
        val listeneclick =  ClickDispatcher(
            this, 0
        )
        getBinding().footerText.setOnClickListener(listeneclick)

        getBinding().valueText.setOnClickListener(
            CancelClickListener(
                0, this
            )
        )
    }


    fun getBinding(): StatsCardBinding {
        // The cast is needed because the lazy supplier returns Any.
        return bindingLazy.value as StatsCardBinding
    }
}
