package de.rennetra.dalnevia.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import java.net.URISyntaxException

import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer

import ch.css.active365.R

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.ScreenState

import kotlinx.android.synthetic.main.web_activity.*

import org.koin.android.viewmodel.ext.android.viewModel

class WebActivity : UIBaseActivity() {

    /**
     * Extras keys shared by the intent factories, onCreate and onBackPressed.
     */
    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_ID = "ARG_ID"
        private const val ARG_EXIT_ICON = "ARG_EXIT_ICON"
        private const val DATA_ID = "DATA_ID"

        /**
         * Starts the id path: with no ARG_URL extra, onCreate fetches the article through the view
         * model.
         */
        fun createIntentForId(context: Context, articleId: Int) = Intent(context, WebActivity::class.java).apply {
            putExtra(ARG_ID, articleId)
        }

        /**
         * Starts the URL path; onCreate always prefers ARG_URL over ARG_ID when both keys are
         * present.
         */
        fun createIntent(context: Context,
                         url: String,
                         title: String = "",
                         handleUniversalLinks: Boolean = false,
                         @DrawableRes exitIcon: Int = R.drawable.icon_back) = Intent(context, WebActivity::class.java).apply {
            putExtra(ARG_URL, url)
            putExtra(ARG_TITLE, title)
            // The universal-link flag is stored under the ARG_ID key, and onCreate reads it back
            // with getBoolean only when ARG_URL is present.
            putExtra(ARG_ID, handleUniversalLinks)
            putExtra(ARG_EXIT_ICON, exitIcon)
        }
    }

    private val viewModel: WebViewModel by viewModel()
    /**
     * Chosen once in onCreate and read by loadPage to decide whether the fallback-URL interceptor
     * replaces the default client.
     */
    private var handleIntents = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // getInt returns 0 when extras exist but have no exit icon, so the elvis fallback applies
        // only when there are no extras at all.
        supportActionBar?.setHomeAsUpIndicator(intent.extras?.getInt(ARG_EXIT_ICON) ?: R.drawable.icon_back)

        // URL extra wins; otherwise an article id is loaded; with neither key the activity closes.
        when (intent?.extras?.containsKey(ARG_URL) == true) {
            true -> {
                handleIntents = intent.extras?.getBoolean(ARG_ID, false) ?: false
                loadPage(intent.extras!!.getString(ARG_URL, ""))
            }
            false -> {
                when (intent?.extras?.containsKey(ARG_ID) == true) {
                    true -> viewModel.loadArticle(intent.extras!!.getInt(ARG_ID, -1))
                    false -> finish()
                }
            }
        }
        // Registered after the load is started; LiveData still delivers the latest state to this
        // new observer.
        viewModel.state.observe(this, Observer { onStateChanged(it) })
    }

    override fun getLayoutResId(): Int = R.layout.web_activity

    override fun createSnackbarContainer(): ViewGroup {
        return this.rootView
    }

    override fun onBackPressed() {
        // sets the result ID back to the activity that started this one
        if (intent?.extras?.containsKey(ARG_ID) == true && callingActivity != null) {
            // Returns the id the activity was opened with, defaulting to -1 when it cannot be read
            // as an int.
            val intent = Intent().apply {
                this.putExtra(DATA_ID, this@WebActivity.intent!!.extras!!.getInt(ARG_ID, -1))
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the action bar to give the page the full height, and any other
        // orientation shows it again.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> supportActionBar?.hide()
            else -> supportActionBar?.show()
        }
    }

    @SuppressLint
    protected fun loadPage(url: String) {

        // The client and chrome client are set before loadUrl so the first navigation already goes
        // through them.
        webView.webViewClient = AppWebViewClients()
        webView.webChromeClient = AppChromeClient(this)
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true

        if (handleIntents) {
            // Check if a local app can handle this intent
            installIntentInterceptor()
        }

        // load content
        webView.loadUrl(url)
        // The view model's listener casts this activity to Activity when it has to request the
        // storage permission.
        viewModel.attachDownloadListener(this, webView)
    }

    private fun installIntentInterceptor() {
        //Over riding the shouldOverrideUrlLoading method in our webView
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                this@WebActivity.activity_webview_pb.visibility = View.GONE
                //Check that the url has the "intent://" schema on it leaving your application
                if (url.startsWith("intent://")) {
                    //Get the intent from the dynamic link
                    val intent = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        return true
                    }
                    // For example, an intent URI carrying a browser_fallback_url of an https page
                    // loads that page in place; without a usable fallback, control falls through
                    // and false lets the WebView handle the original URL.
                    val browserFallbackUrl = intent?.getStringExtra("browser_fallback_url")
                    //Check the browser_fallback_url was indeed found and is a web address
                    if (browserFallbackUrl != null && URLUtil.isNetworkUrl(browserFallbackUrl)) {
                        //Load that URL into the webView
                        view.loadUrl(browserFallbackUrl)
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Asks Firebase Dynamic Links for link data in the parsed intent; both listeners are bound to
     * this activity, so they are dropped once it is destroyed.
     */
    fun resolveDynamicLink(intent: Intent) {
//        Resolve the dynamic link
        FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData->
                    //You have access to the deepLink from the Dynamic Link
                    handleDynamicLink(intent, this, pendingDynamicLinkData)
                }
                .addOnFailureListener(this) { e->
                    // the failure details are built but not reported anywhere
                    this.getClassTag()
                    "Connection failed... " + e.localizedMessage
                }
    }

    /**
     * Acts only when Firebase returned data and the intent has a data URI; a missing deep link
     * becomes an empty Uri, and the resulting Link is passed on with landedToDiscover set.
     */
    private fun handleDynamicLink(intent: Intent, launcher: WebActivity, pendingDynamicLinkData: PendingDynamicLinkData?) {
        val dynamicLink = pendingDynamicLinkData
        if (dynamicLink != null) {
            var link: Link? = null
            if(intent.data != null){
                val deepLinkUrl = dynamicLink.link ?: Uri.parse("")
                link = Link(deepLinkUrl)
            }
            link?.let {
                launcher.handleLinkTransition(it, landedToDiscover = true)
            }
        }
    }

    /**
     * Loading shows the progress bar; Success hides it and loads the article URL; Error hides it
     * and shows an alert whose positive button closes the activity. Any other state is ignored.
     */
    private fun onStateChanged(state: ScreenState<NewsArticle>) {
        when (state) {
            ScreenState.Loading -> this.activity_webview_pb.visibility = View.VISIBLE
            is ScreenState.Success -> {
                this.activity_webview_pb.visibility = View.GONE
                loadPage(state.data.url)
            }
            is ScreenState.Error -> {
                this.activity_webview_pb.visibility = View.GONE
                showAlertDialog(phrase(this, R.string.something_went_wrong), null, positiveCallback = { this.finish() })
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed so it returns the same result as
            // the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds the fullscreen view and the window state it replaced, so onHideCustomView can undo
     * exactly what onShowCustomView changed.
     */
    class AppChromeClient(private val activity: Activity) : WebChromeClient() {
        private var originalSystemUiVisibility: Int = 0
        private var originalOrientation: Int = 0
        private var customViewCallback: CustomViewCallback? = null
        private var customView: View? = null

        override fun getDefaultVideoPoster(): Bitmap? {
            // Returns a bitmap only while a fullscreen view is showing, and null otherwise.
            return customView?.let {
                BitmapFactory.decodeResource(activity.applicationContext.resources, 2130837573)
            }
        }

        /**
         * Removes the overlay, restores the saved UI visibility and orientation, then tells the
         * WebView the custom view is gone and drops the callback.
         */
        override fun onHideCustomView() {
            (activity.window.decorView as FrameLayout).removeView(customView)
            customView = null
            activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
            activity.requestedOrientation = originalOrientation
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one is active closes the current overlay instead of
            // stacking another.
            if (customView != null) {
                onHideCustomView()
                return
            }

            customView = view
            // The current values are saved before the overlay changes the decor view, so
            // onHideCustomView can put them back.
            originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            originalOrientation = activity.requestedOrientation
            customViewCallback = callback

            (activity.window.decorView as FrameLayout).addView(customView,
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT))

            activity.window.decorView.systemUiVisibility = 3846
        }
    }

    inner class AppWebViewClients : WebViewClient() {

        private fun handleIntentUrl(url: String) : Boolean {
            if (url.startsWith("intent://")) {
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return true
                }
                resolveDynamicLink(intent)
                return true
            }
            return false
        }

        override fun onPageFinished(webview: WebView?, url: String?) {
            super.onPageFinished(webview, url)
            this@WebActivity.activity_webview_pb.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@WebActivity.activity_webview_pb.visibility = View.VISIBLE
        }

        /**
         * Request-based variant; both overrides share handleIntentUrl and otherwise defer to the
         * default WebViewClient behaviour.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val newUrl = request?.url.toString()
            return handleIntentUrl(newUrl) || super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleIntentUrl(url) || super.shouldOverrideUrlLoading(view, url)
        }
    }
}
