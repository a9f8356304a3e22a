/*
 * Hosts a WebView under a toolbar and progress bar, loading the URL and title passed as intent
 * extras. onCreate relies on inflateBinding having already set viewBinder. It builds the
 * WebProgress holder that ProgressChromeClient reads, configures the WebView, adds it to the
 * container and starts loading. onDestroy blanks and destroys the WebView, removes it from the
 * container, and empties and nulls the holder's animator and listener lists.
 */
package web

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.ToolbarProgressBinding
import com.talmevan.kitcommon.base.VBActivity
import app.layout.KeyboardLayoutState

class WebFullActivity : VBActivity() {

    lateinit var viewBinder: ToolbarProgressBinding

    lateinit var url: String
    lateinit var title: String

    /**
     * Null until onCreate runs; the nullable type lets onDestroy skip cleanup when onCreate never
     * got this far.
     */
    var webView: WebView? = null

    var progress: WebProgress? = null

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val binding = ToolbarProgressBinding.inflate(inflater)
        viewBinder = binding
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        KeyboardLayoutState(activity)
        // A missing extra yields an empty string rather than an error, so loadUrl receives an
        // empty URL.
        url = activity.intent.getStringExtra("url") ?: ""
        title = activity.intent.getStringExtra("title") ?: ""
        viewBinder.toolbar.setBackVisible(true)
        viewBinder.toolbar.setTitle(title)
        viewBinder.progressBar.visibility = View.INVISIBLE
        // done starts false so that the first progress of 100 or more triggers the fade in
        // ProgressChromeClient.
        progress = WebProgress().apply {
            done = false
            animators = ArrayList()
            listeners = ArrayList()
            progressBar = viewBinder.progressBar
        }

        webView = WebView(activity)
        webView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        viewBinder.container.addView(webView)
        webView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            textZoom = 100
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            // The WebView gets JavaScript, DOM storage, databases, file access and wide-viewport
            // overview mode. Text zoom is fixed at 100, and zoom is supported without on-screen
            // controls.
            setAllowFileAccess(true)
            savePassword = false
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
        webView?.loadUrl(url)
        webView?.webViewClient = WebViewClientImpl(this)
        webView?.webChromeClient = ProgressChromeClient(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        webView?.apply {
            // The WebView is switched to a blank page before its history is cleared and it is
            // destroyed.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            destroy()
        }
        viewBinder.container.removeAllViews()
        // The lists are cleared and then set to null, so any later use must check for null.
        progress?.also { webProgress ->
            webProgress.animators?.apply {
                clear()
                webProgress.animators = null
            }
            webProgress.listeners?.apply {
                clear()
                webProgress.listeners = null
            }
        }
    }
}
