/*
 * A dialog that warns about account binding. Its body text holds a tappable instruction link, the
 * bind button runs the supplied listener and then dismisses, and cancel only dismisses. onCreate
 * inflates viewBind before setupText runs, because setupText needs it.
 */
package com.base.subscribe.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import phonelogin.ui.AppContextHolder
import ui.AccBindBinding
import app.subscribe.ui2.MemberNoticeActivityClickListener
import app.subscribe.ui2.SafeDialog

internal class VipBindWarnDialog(
    ctx: Context,
    private val mListener: (() -> Unit)
) : SafeDialog(ctx, R.style.CustomDialog) {

    lateinit var viewBind: AccBindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBind = AccBindBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        setupText()
        //padding bottom 20dp
        val padding = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            AppContextHolder.appContext.resources.displayMetrics
        ) + 0.5f).toInt()
        // The rounded pixel value is applied as bottom padding only; for example, 20dp at density
        // 2.5 gives 50 + 0.5 = 50.5, which toInt makes 50px.
        window?.decorView?.setPadding(0, 0, 0, padding)
    }

    fun setupText() {
        val vipText =
            context.getString(R.string.string_vip_instruction)
        val fullText = context.getString(
            R.string.str_account_bind_info_title,
            vipText
        )
        val sp = SpannableString(fullText)
        // The span covers the first occurrence of vipText inside the formatted title, so the title
        // string must contain it.
        val start = fullText.indexOf(vipText)
        val clickableSpan = MemberNoticeActivityClickListener(this)
        sp.setSpan(
            clickableSpan,
            start,
            start + vipText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The transparent highlight hides the tap flash, and LinkMovementMethod is what makes the
        // span respond to taps.
        viewBind.tvBindBody.highlightColor =
            ContextCompat.getColor(context, R.color.transparent)
        viewBind.tvBindBody.text = sp
        viewBind.tvBindBody.movementMethod = LinkMovementMethod.getInstance()
        viewBind.tvToBind.setOnClickListener {
            mListener.invoke()
            dismiss()
        }
        viewBind.tvBindCancel.setOnClickListener {
            dismiss()
        }
    }
}
