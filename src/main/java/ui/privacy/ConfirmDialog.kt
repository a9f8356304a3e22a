/*
 * Full-screen privacy consent dialog. onCreate inflates the binding and applies rounded
 * backgrounds. It then formats a clause that contains the protocol and privacy titles and turns
 * each title into a clickable span that opens its web page. Tapping the agree view calls
 * onAgreeClick, while the other action view only dismisses the dialog. A back press calls
 * onBackPressed after the default handling. The owner sets both callbacks before calling show.
 */
package ui.privacy

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.annotation.StyleRes
import app.binding2.TextPairBinding
import app.layout.DimenUtils
import com.solrodor.kmzs.R
import shape.TouchUtils

class ConfirmDialog(context: Context,@StyleRes themeResId: Int):Dialog(context,themeResId) {
    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var viewBinder: TextPairBinding
    var onAgreeClick: (() -> Unit) ? = null
    var onBackPressed: (() -> Unit) ?= null
    /**
     * The default back handling runs first, then the optional callback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPressed?.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = TextPairBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        // Stretched to match the parent in both directions so that the dialog covers the whole
        // window.
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        viewBinder.infoLayout.background = TouchUtils.createBackground(Color.WHITE, DimenUtils.dpToPx(12))
        viewBinder.actionText.background = TouchUtils.createBackground(Color.parseColor("#F1EFF2"), DimenUtils.dpToPx(12))
        // titleText gets the blue background and acts as the agree button below. actionText gets
        // the grey one and dismisses the dialog.
        viewBinder.titleText.background = TouchUtils.createBackground(Color.parseColor("#2874FF"), DimenUtils.dpToPx(12))

        val privacyText = context.getString(R.string.string_privacy)
        val protocolText = context.getString(R.string.string_protocol_main)
        val sourceText = context.getString(R.string.string_exhaustive_clause, protocolText,privacyText)
        val spannableString = SpannableString(sourceText)
        // Each span covers the first occurrence of its title in the formatted clause.
        val privacyStartIndex = sourceText.indexOf(privacyText)
        val protocolStartIndex = sourceText.indexOf(protocolText)
        val privacyLinkListener = PrivacyLinkListener(this)
        val protocolLinkListener = ProtocolLinkListener(this)
        val privacyCallBack = privacyLinkListener
        val protocolCallBack = protocolLinkListener
        spannableString.setSpan(
            privacyCallBack,
            privacyStartIndex,
            privacyStartIndex + privacyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            protocolCallBack,
            protocolStartIndex,
            protocolStartIndex + protocolText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinder.subtitleText.text = spannableString
        // 设置 MovementMethod，使链接可点击
        viewBinder.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        // 去除点击链接时的高亮背景
        viewBinder.subtitleText.highlightColor = Color.TRANSPARENT
        viewBinder.titleText.setOnClickListener {
            onAgreeClick?.invoke()
        }
        viewBinder.actionText.setOnClickListener {
            dismiss()
        }

    }
}
