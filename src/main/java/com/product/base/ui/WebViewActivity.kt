/*
 * Page built in code: a padded title TextView above a WebView that fills the remaining height and
 * loads the "url" extra with JavaScript on. The companion's start overloads build the intent with
 * both extras. The resource-id overloads resolve the strings first and delegate to the String
 * version.
 */
package com.product.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one web page (the "url" extra) under its title (the "title" extra).
 */
class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
            textSize = 18f
            setPadding(32, 32, 32, 32)
        }
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to an external browser.
            webViewClient = WebViewClient()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            // Height 0 with weight 1 lets the WebView take all the vertical space the title
            // leaves.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object WebViewCompanion {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, @StringRes urlRes: Int, @StringRes titleRes: Int) {
            start(context, context.getString(urlRes), context.getString(titleRes))
        }

        /**
         * Behaves the same as the resource-id start overload. Both resolve the ids with getString,
         * which throws if an id is missing.
         */
        @JvmStatic
        fun startWithTitleRes(context: Context, @StringRes urlRes: Int, @StringRes titleRes: Int) {
            start(context, context.getString(urlRes), context.getString(titleRes))
        }
    }
}
