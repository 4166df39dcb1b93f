package de.rennetra.dalnevia.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import java.net.URISyntaxException
import org.koin.android.viewmodel.ext.android.viewModel

class HelsanaOnboardingWebViewActivity : UIBaseActivity() {

    /**
     * Set from the launch extras and read by loadArticleUrl to choose which WebView client ends up
     * installed.
     */
    var intentFallbackEnabled: Boolean = false

    val viewModel: WebViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup = findViewById<FrameLayout>(R.id.Af)

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.web_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.extras?.let {
            if (it.containsKey(ARG_URL)) {
                // This must be set before loadArticleUrl runs, because the client choice is made
                // inside that call.
                intentFallbackEnabled = it.getBoolean(ARG_ID)
                // A present key with a null value loads an empty URL rather than finishing.
                loadArticleUrl(it.getString(ARG_URL, ""))
            } else finish()
        } ?: finish()

        viewModel.state.observe(this, ::handleScreenState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    @SuppressLint("SetJavaScriptEnabled")
    fun loadArticleUrl(url: String) {
        val webView = findViewById<WebView>(R.id.Ul)
        // Each call installs a fresh client, so a later reload from handleScreenState reapplies
        // the same setup.
        webView.webViewClient = AppWebViewClients()
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // swap in a client that follows the browser fallback url of intent:// links
        if (intentFallbackEnabled) setupIntentFallbackClient()
        webView.loadUrl(url)
        viewModel.attachDownloadListener(this, webView)
    }

    fun handleScreenState(state: ScreenState<NewsArticle>?) {
        when (state) {
            ScreenState.Loading -> {
                findViewById<ProgressBar>(R.id.Pd).visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.Pd).visibility = View.GONE
                // A loaded article reuses the same loading path, so the page is reloaded with the
                // article's URL.
                loadArticleUrl(state.data.url)
            }
            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.Pd).visibility = View.GONE
                // Confirming the dialog finishes the activity.
                showAlertDialog(
                    getPhrase(this, ch.css.active365.R.string.something_went_wrong), null,
                    positiveCallback = ::finish)
            }
            else -> {}
        }
    }

    fun setupIntentFallbackClient() {
        findViewById<WebView>(R.id.Ul).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                var handled = false
                findViewById<ProgressBar>(R.id.Pd).visibility = View.GONE
                if (url.contains("intent://")) {
                    val intent = try {
                        // If the link cannot be parsed, the result is null, nothing is handled and
                        // the WebView loads it itself.
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        null
                    }
                    if (intent != null) {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        fallbackUrl?.takeIf { URLUtil.isNetworkUrl(it) }?.let {
                            webView.loadUrl(fallbackUrl)
                            handled = true
                        }
                    }
                }
                // The method returns true only when a fallback URL was loaded.
                return handled
            }
        }
    }

    inner class AppWebViewClients : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            // Web links are loaded explicitly and false is returned. Any other scheme, for example
            // mailto:, becomes an ACTION_VIEW intent.
            return if (URLUtil.isNetworkUrl(uri.toString())) {
                view.loadUrl(uri.toString())
                false
            } else {
                val mIntent = Intent(Intent.ACTION_VIEW, uri)
                // The intent is started only if some activity can handle it. True is still
                // returned, so the WebView never tries to load the scheme itself.
                if (packageManager.resolveActivity(mIntent, 0) != null) startActivity(mIntent)
                true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (URLUtil.isNetworkUrl(url)) {
                view.loadUrl(url)
                false
            } else {
                val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (packageManager.resolveActivity(mIntent, 0) != null) startActivity(mIntent)
                true
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            findViewById<ProgressBar>(R.id.Pd).visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Together with onPageFinished, this shows the progress bar while a page loads.
            findViewById<ProgressBar>(R.id.Pd).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Intent extra keys. ARG_ID holds a boolean that enables the fallback client, and ARG_URL
         * holds the page to open.
         */
        const val ARG_ID: String = "ARG_ID"
        const val ARG_URL: String = "ARG_URL"
    }

}
