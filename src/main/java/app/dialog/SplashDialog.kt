/*
 * Shows the first-launch privacy dialog. Its message contains the policy and agreement texts, each
 * made clickable through its own span. The confirm button goes to SplashClickListener together
 * with this dialog, and the cancel button dismisses the dialog and finishes the activity.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import app.core.PrivacyLinkSpan
import app.core.PrivacyPolicySpan
import app.core.SplashClickListener
import com.draritia.genie.R
import com.draritia.genie.SplashActivity

/**
 * The privacy consent of the first launch: the policy and agreement links open their pages,
 * agreeing goes on through SplashClickListener, declining closes the app.
 */
class SplashDialog(private val activity: SplashActivity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_splash_privacy_layout)
        // Back presses and outside taps are ignored, so one of the two buttons has to be pressed.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val privacyText = activity.getString(R.string.app_privacy_policy_text)
        val agreementText = activity.getString(R.string.app_user_agreement_text)
        val message = activity.getString(R.string.app_user_and_privacy_text, privacyText, agreementText)
        val text = SpannableString(message)
        // indexOf finds the first occurrence, so the span lands on the inserted link text only if
        // that text does not appear earlier in the message.
        val privacyStart = message.indexOf(privacyText)
        text.setSpan(PrivacyPolicySpan(activity), privacyStart, privacyStart + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val agreementStart = message.indexOf(agreementText)
        text.setSpan(PrivacyLinkSpan(activity), agreementStart, agreementStart + agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.cac_privacy_message).apply {
            this.text = text
            // Without LinkMovementMethod, taps on the spans would not reach their click handlers;
            // the transparent highlight hides the tap colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        findViewById<TextView>(R.id.cac_privacy_confirm).setOnClickListener(SplashClickListener(activity, this))
        findViewById<TextView>(R.id.cac_privacy_cancel).setOnClickListener {
            // Dismissing before finish keeps the dialog's window from outliving the finishing
            // activity.
            dismiss()
            activity.finish()
        }
    }
}
