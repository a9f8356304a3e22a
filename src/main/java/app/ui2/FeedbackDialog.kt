/*
 * Shows a feedback dialog with a phone number, a service-hours remark and an email action. Its
 * views are built through DialogInitializer on first use of binding.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.databinding.ProductDesLazyInit
import app.ui.ClickHandler
import com.draritia.genie.R
import com.base.subscribe.R as BaseR

class FeedbackDialog(context: Context) : Dialog(context, BaseR.style.CustomDialog) {

    val binding by lazy { DialogInitializer(0, this)() as ProductDesLazyInit }
    /**
     * Read once at construction and shared with CopyPhoneLongClickListener.
     */
    val phone: String = context.getString(R.string.company_phone)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.tvPhoneNum.text = phone
        binding.tvRemarkInfo.text = context.getString(R.string.online_custom_time)
        // An email tap goes to ClickHandler(1, this), and a close tap dismisses through
        // SwitchClickListener type 0. A long press on the number copies it.
        binding.tvSendEmail.setOnClickListener(ClickHandler(1, this))
        binding.ivClose.setOnClickListener(SwitchClickListener(this, 0))
        binding.tvPhoneNum.setOnLongClickListener(CopyPhoneLongClickListener(this))
    }

    /* 避免BadTokenException */
    override fun show() {
        // The finishing or destroyed check runs only when context is an Activity. A
        // BadTokenException from super.show() is swallowed, leaving the dialog unshown.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed) return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
