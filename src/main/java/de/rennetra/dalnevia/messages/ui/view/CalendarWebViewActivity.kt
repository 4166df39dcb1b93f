/*
 * Shows a web page in a WebView inside this screen, with JavaScript and DOM storage turned on.
 * createIntent stores the URL under a private key, and initWebView reads it back during onCreate.
 * The action bar up button acts like back, and a custom WebViewClient handles link clicks.
 */
package de.rennetra.dalnevia.messages.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ch.css.active365.R

class CalendarWebViewActivity : AppCompatActivity() {

    companion object {
        private const val CALENDAR_WEB_VIEW = "CALENDAR_WEB_VIEW"

        /**
         * Use this to start the activity; an intent without the extra opens an empty WebView.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, CalendarWebViewActivity::class.java)
            intent.putExtra(CALENDAR_WEB_VIEW, url)
            return intent
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calendar_web_view_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation is routed through back handling instead of to a parent activity.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initWebView() {
        val calendarWebView = findViewById<WebView>(de.rennetra.dalnevia.R.id.Ul)
        calendarWebView.settings.loadWithOverviewMode = true
        calendarWebView.settings.javaScriptEnabled = true
        calendarWebView.settings.domStorageEnabled = true
        // A missing extra skips loadUrl, so the page stays blank.
        intent.getStringExtra(CALENDAR_WEB_VIEW)?.let { url ->
            calendarWebView.loadUrl(url)
        }
        calendarWebView.requestFocus()

        // Remote WebView debugging is turned on only in debuggable builds.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        calendarWebView.webViewClient = object : WebViewClient() {
            // Links clicked in the page are loaded in this same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }
        }
    }
}
