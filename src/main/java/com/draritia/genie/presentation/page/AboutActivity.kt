/*
 * Builds the about screen: once inflateView has created the binding, initView sets up the toolbar,
 * attaches click listeners to three text views and turns two text views into tappable link text.
 * The combined privacy and user agreement sentence gets two clickable ranges. Each range opens
 * WebViewActivity with a URL and a title resource. A separate filing line gets one range that
 * opens a URL from a string resource. Every range is drawn in the same color with no underline.
 */
package com.draritia.genie.presentation.page

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import base.ActivityHost
import com.draritia.genie.databinding.ActivityAboutBinding
import app.page.handlers.ActionClickListener
import app.page.handlers.LinkClickListener
import app.login.ui.MultiActionClickListener

import com.draritia.genie.R
import com.product.base.ui.WebViewActivity

class AboutActivity : ActivityHost() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.run {
            toolbar.run {
                adjustStatusBarHeight()
                setTitle(getString(R.string.about_us))
                setTitleTypeFace(Typeface.DEFAULT_BOLD)
            }
            tvThirdParty.setOnClickListener(MultiActionClickListener(1, this@AboutActivity))
            tvPersonInfo.setOnClickListener(LinkClickListener(0, this@AboutActivity))
            appVersion.run {
                text = "V1.0.3"
                setOnClickListener(ActionClickListener(this@AboutActivity, 0))
            }
            val privacyText = getString(R.string.app_privacy_policy_text)
            val userAgreement = getString(R.string.app_user_agreement_text)
            // Both link texts are placed into one formatted sentence, and the spans below find
            // them by their position in this result.
            val tip = getString(R.string.app_user_and_privacy_text, privacyText, userAgreement)
            val sp = SpannableString(tip)
            // The privacy span covers the first privacyText.length characters of tip. It lines up
            // with the privacy text only when the format string puts that argument first.
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.WebViewCompanion.startWithTitleRes(this@AboutActivity,
                        R.string.privacy_policy_url,
                        R.string.app_privacy_policy_text)
                }

                // Because super is not called, ClickableSpan's default link color and underline
                // are not applied. Only this color is set and any shadow is removed.
                override fun updateDrawState(ds: TextPaint) {
                    ds.run {
                        color = resources.getColor(R.color.color_31A1F2)
                        clearShadowLayer()
                    }
                }
            }, 0, privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This is the first occurrence of the agreement text in tip. The text must be present,
            // because a -1 here would give setSpan an out-of-range start.
            val index = tip.indexOf(userAgreement)
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.WebViewCompanion.startWithTitleRes(this@AboutActivity,
                        R.string.user_agreement_url,
                        R.string.app_user_agreement_text)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.run {
                        color = resources.getColor(R.color.color_31A1F2)
                        clearShadowLayer()
                    }
                }
            }, index, index + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            appLink.run {
                text = sp
                // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpan,
                // so neither onClick would run.
                movementMethod = LinkMovementMethod.getInstance()
            }
            val csaText = getString(R.string.c_s_a_i)
            val sp1 = SpannableString(csaText)
            sp1.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // This link passes an empty title string, while the two links above pass a
                    // title resource.
                    WebViewActivity.WebViewCompanion.start(this@AboutActivity,
                        getString(R.string.internet_content_url),
                        "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.run {
                        color = resources.getColor(R.color.color_31A1F2)
                        clearShadowLayer()
                    }
                }
            }, 0, csaText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            appFiling.run {
                text = sp1
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private companion object {
        const val INITIAL_VALUE = 0
    }

    var clickCount: Int = INITIAL_VALUE
    /**
     * Only inflateView assigns this. initView reads it, so inflateView must run first or the
     * lateinit access throws.
     */
    private lateinit var binding: ActivityAboutBinding
    override fun inflateView(): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }
}
