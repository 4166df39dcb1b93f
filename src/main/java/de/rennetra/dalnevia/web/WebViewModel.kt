/*
 * Backs WebActivity: it loads a news article by id into an observable ScreenState and handles
 * WebView file downloads. loadArticle publishes Loading when the request is subscribed, then
 * Success or Error. For downloads, the listener checks the storage write permission, asks the user
 * to confirm with the guessed file name, then queues the file in the system DownloadManager.
 */
package de.rennetra.dalnevia.web

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData

import ch.css.active365.R

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.news.NewsInteractorInterface
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.ScreenState

class WebViewModel(private val newsInteractor: NewsInteractorInterface) : BaseViewModel() {

    /**
     * Observed by WebActivity; it moves from Loading to either Success with the article or Error
     * with a message.
     */
    val state = MutableLiveData<ScreenState<NewsArticle>>()

    fun loadArticle(articleId: Int) {
        // The subscription goes into disposables, so the base view model owns its lifetime;
        // Loading is set in doOnSubscribe, before the request starts.
        disposables.add(newsInteractor
                .getArticleById(articleId)
                .doOnSubscribe { state.setValue(ScreenState.Loading) }
                .subscribe({ state.setValue(ScreenState.Success(it)) },
                        {
                            // A throwable without a message produces an Error with an empty
                            // string.
                            state.setValue(ScreenState.Error(it.localizedMessage ?: ""))
                        }))
    }

    /**
     * Without the permission, only the permission request is made; no dialog is shown and nothing
     * is queued for that download.
     */
    fun attachDownloadListener(context: Context, webView: WebView) {
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->

            // This is where we deal with the download response
            // after confirming that we have permission to write to device

            val hasPermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                showDownloadDialog(context, url, userAgent, contentDisposition, mimetype)
            } else {
                // Requires an Activity context, since the cast fails for any other Context.
                ActivityCompat.requestPermissions(context as Activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1)
            }
        }
    }

    fun showDownloadDialog(context: Context, url: String, userAgent: String, contentDisposition: String, mimetype: String) {
        // The file name comes from the URL, Content-Disposition and MIME type, for example a URL
        // ending in report.pdf with type application/pdf gives report.pdf.
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(phrase(context, R.string.download_dialogue_title))
        builder.setMessage(phrase(context, R.string.download_dialogue_body_android, filename))
        builder.setPositiveButton(phrase(context, R.string.yes_generic)) { _, _ ->
            enqueueDownload(url, userAgent, context, filename)
        }
        builder.setNegativeButton(phrase(context, R.string.cancel_generic)) { dialog, _ ->
            dialog.cancel()
        }
        builder.create().show()
    }

    /**
     * Queues the download in the system DownloadManager so it continues outside the WebView.
     */
    private fun enqueueDownload(
            url: String,
            userAgent: String,
            context: Context,
            filename: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        val cookieManager = CookieManager.getInstance()
        // Forwards the WebView's cookies and user agent, so the server sees the same session that
        // showed the page.
        val cookies = cookieManager.getCookie(url)
        request.addRequestHeader("Cookie", cookies)
        request.addRequestHeader("User-Agent", userAgent)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saves into the public Downloads folder under the name the dialog showed, and the
        // completion notification stays visible.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, filename
        )

        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }
}
