/*
 * Shows a web page in a WebView that is created in code, under a toolbar with a back button, a
 * title and a progress bar. launch packs the URL and title into the intent. onCreate binds the
 * views by hand, reads the extras, then runs initToolbar, initProgress and initWebView in that
 * order, because the later steps use url, title and the progress helper. The web client keeps
 * every navigation inside this WebView and puts the page's own title in place of the one passed
 * in. onDestroy blanks and destroys the WebView and empties the progress helper's lists.
 */
package com.base.subscribe.module.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.talmevan.kitcommon.widget.StatusBar
import app.subscribe.ui2.KeyboardAwareHelper
import app.subscribe.ui2.SlowlyProgressBarHelper
import app.subscribe.ui2.WebActivityBinding
import app.subscribe.ui2.WebProgressChromeClient
import phonelogin.ui.WindowStyler

class WebClientActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /** Opens [url] with [title] shown until the page gives its own. */
        fun launch(context: Context, url: String, title: String) {
            val intent = Intent(context, WebClientActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            // An Activity started from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var viewBinder: WebActivityBinding
    /**
     * Both default to empty when an extra is missing, and an empty url is still passed to loadUrl.
     */
    var url: String = ""
    var title: String = ""
    var mWebView: WebView? = null
    var mSlowlyProgressBar: SlowlyProgressBarHelper? = null

    private fun initProgress() {
        // The bar stays hidden, but keeps its space, until onPageStarted makes it visible.
        viewBinder.progress.visibility = View.INVISIBLE
        mSlowlyProgressBar = SlowlyProgressBarHelper(viewBinder.progress)
    }

    private fun initWebView() {
        // The WebView is built here instead of in XML, then fills the web_content frame with
        // MATCH_PARENT in both directions.
        mWebView = WebView(this)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mWebView?.layoutParams = layoutParams
        viewBinder.webContent.addView(mWebView)

        // Settings are applied before loadUrl so that the first request already uses them.
        setWebConfig()
        mWebView?.loadUrl(url)
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //设置页面内部标题
                view.title?.apply {
                    // This only runs when the page reports a non-null title; otherwise the title
                    // from the intent stays.
                    viewBinder.title.text = this
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                //单独处理loading
                mSlowlyProgressBar?.apply {
                    // Every page start, redirects included, shows the bar fully opaque again.
                    this.view.visibility = View.VISIBLE
                    this.view.alpha = 1.0f
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // 强制WebView加载所有URL（包括重定向）
                view.loadUrl(request.url.toString())
                // Returning true cancels the original navigation; the loadUrl above loads the same
                // URL in this WebView, so links never open another app.
                return true // 全部拦截
            }
        }

        mWebView?.webChromeClient = WebProgressChromeClient(this)

        // This is a static switch that affects every WebView in the process, enabled only when
        // isDeBug returns true.
        WebView.setWebContentsDebuggingEnabled(SubInitManager.isDeBug())
    }

    private fun setWebConfig() {
        val webSettings = mWebView?.settings
        webSettings?.javaScriptEnabled = true // 支持js
        webSettings?.javaScriptCanOpenWindowsAutomatically = true // 允许JS自行打开窗口
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.textZoom = 100
        webSettings?.setSupportZoom(true) // 支持缩放
        webSettings?.builtInZoomControls = false // 设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings?.displayZoomControls = false // 是否显示缩放按钮
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存类型
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        webSettings?.allowFileAccess = false // 设置不可访问文件
        //关闭密码保存提醒功能
        webSettings?.savePassword = false
        // 自动加载图片
        webSettings?.loadsImagesAutomatically = true
        // 设置字符编码
        webSettings?.defaultTextEncodingName = "utf-8"
    }

    fun initToolbar(){
        viewBinder.back.setOnClickListener {
            finish()
        }
        // This is the title passed in the intent, shown until onPageFinished replaces it.
        viewBinder.title.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyler.applyTransparentBars(window)
        val view = layoutInflater.inflate(R.layout.activity_web_client, null, false)
        // As in the checks below, this tracks the last ID looked up so the exception names the
        // first view that is missing.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (back != null) {
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
            if (progress != null) {
                missingId = R.id.statusbar
                // The status bar only has to exist; it is not kept in the binding.
                if (ViewBindings.findChildViewById<StatusBar>(view, missingId) != null) {
                    missingId = R.id.title
                    val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (titleView != null) {
                        missingId = R.id.web_content
                        val webContent = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                        if (webContent != null) {
                            viewBinder = WebActivityBinding(
                                view as ConstraintLayout,
                                back,
                                progress,
                                titleView,
                                webContent
                            )
                            setContentView(viewBinder.root)
                            KeyboardAwareHelper(this)
                            // The extras are read before the init calls below, which use url and
                            // title.
                            url = intent.getStringExtra(EXTRA_URL) ?: ""
                            title = intent.getStringExtra(EXTRA_TITLE) ?: ""
                            initToolbar()
                            initProgress()
                            initWebView()
                            return
                        }
                    }
                }
            }
        }
        // This runs only if one of the required views was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loads a blank page and clears the history before destroy.
        mWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView?.clearHistory()
        mWebView?.destroy()
        // Detaches the destroyed WebView from its container.
        viewBinder.webContent.removeAllViews()

        mSlowlyProgressBar?.apply {
            // Each list is emptied and its field set to null, and only when it is non-null.
            tasks?.run {
                clear()
                tasks = null
            }
            listeners?.run {
                clear()
                listeners = null
            }
        }
    }

}
