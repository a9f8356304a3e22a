/*
 * Shows one web page full screen, with a title bar and a back button that finishes the activity.
 * The WebView is created lazily, added to the content container in onCreate and loaded from the
 * url extra. ProgressChromeClient is given this activity, and the progress bar is made visible
 * before loading starts. onDestroy detaches the WebView and destroys it.
 */
package com.callaren.phonelogin.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import phonelogin.ui.ActivityPlWebClientBinding
import phonelogin.ui.ProgressBarHolder
import phonelogin.ui.ProgressChromeClient
import phonelogin.ui.WebClientBindingLambda
import phonelogin.ui.WebUrlLambda
import phonelogin.ui.WebViewFactory

/**
 * The login pages' web page for the user agreement and the privacy policy: extras "url" and "title".
 */
class PhoneLoginWebClientActivity : AppCompatActivity() {
    val binding: ActivityPlWebClientBinding by lazy(WebClientBindingLambda(this))
    val url: String? by lazy(WebUrlLambda(this))
    val webView: WebView by lazy(WebViewFactory(this))
    var progressHolder: ProgressBarHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvWebTitle.text = intent.getStringExtra("title")
        binding.back.setOnClickListener { finish() }
        progressHolder = ProgressBarHolder(binding.progress)
        binding.progress.visibility = View.VISIBLE
        binding.webContent.addView(webView)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = ProgressChromeClient(this)
        // Without a url extra the page stays blank.
        url?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        // The WebView is removed from its parent before it is destroyed.
        binding.webContent.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val requestCode = 1001

        @JvmStatic
        fun start(context: Context, args: Bundle) {
            val intent = Intent(context, PhoneLoginWebClientActivity::class.java).putExtras(args)
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
