/*
 * Hosts a web page in a WebView and gives it a JavaScript bridge and file uploads from storage or
 * the camera. onCreate reads the URL and token from the launch intent, and loadWebView configures
 * the WebView and attaches the bridge and ChromeClient. A file request from the page goes through
 * ChromeClient.onShowFileChooser to either a permission request or openFileChooser. Permission
 * results come back in onRequestPermissionsResult and chooser results in onActivityResult, and
 * both use request code 1. filePathCallback and photoPath carry the pending request between these
 * steps and are cleared once the page has been answered.
 */
package de.rennetra.hihealth.lib.presentation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.hihealth.R
import de.rennetra.hihealth.lib.utils.WebAppDelegate
import de.rennetra.hihealth.lib.utils.WebAppInterface
import de.rennetra.hihealth.lib.utils.WebViewUtils
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(), WebAppDelegate {

    private lateinit var webView: WebView
    private var url: String? = null
    private var token: String? = null
    /**
     * Pending WebView upload callback, stored by onShowFileChooser and set to null after a value
     * is delivered, so each request is answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var capturedUri: Uri? = null
    /**
     * String form of the temp image URI, passed with the result intent to getCapturedImageUri in
     * onActivityResult.
     */
    private var photoPath: String? = null

    @Inject
    lateinit var webAppInterface: WebAppInterface

    /**
     * JavaScript Interface
     */
    private val jsInterfaceName = "dalneviaApp"

    /**
     * 打開文件選擇器
     */
    private fun openFileChooser() {
        try {
            val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // 拍攝照片後存放的檔案
            var photoFile: Uri? = null
            // An IOException here leaves photoFile null, so the camera intent is sent without
            // EXTRA_OUTPUT.
            try {
                photoFile = WebViewUtils.instance.createTempImageUri(this)
                takePictureIntent.putExtra("PhotoPath", photoPath)
            } catch (ex: IOException) {
            }
            if (photoFile != null) {
                photoPath = photoFile.toString()
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    WebViewUtils.instance.toShareableUri(this, photoFile)
                )
            }

            // 挑選文件方式
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*"

            // The chooser offers any openable file via GET_CONTENT, with the camera intent added
            // as an extra initial choice.
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
            startActivityForResult(Intent.createChooser(chooserIntent, "File Chooser"), 1)
        } catch (e: ActivityNotFoundException) {
            // When no activity can show the chooser, the stored callback is discarded and a toast
            // is shown.
            filePathCallback = null
            Toast.makeText(applicationContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only permissions not yet granted are requested: if the camera is granted but storage is not,
     * two permissions are requested, and none are requested if all three are held.
     */
    fun checkAndRequestPermissions(context: Context) {
        val permissions: MutableList<String> = ArrayList()
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissions.isNotEmpty()) {
            requestPermissionsCompat(permissions.toTypedArray())
        }
    }

    private fun requestPermissionsCompat(permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            this, permissions, 1
        )
    }

    /**
     * 載入WebView
     */
    @SuppressLint
    private fun loadWebView(loadUrl: String) {
        val cookieManager = CookieManager.getInstance()
        // The WebView accepts third-party cookies, so embedded content from other hosts can keep
        // its sessions.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // The bridge gets this activity as its delegate and the token before it is exposed to the
        // page's JavaScript.
        webAppInterface.setDelegate(this)
        webAppInterface.setJwt(token)
        webView.addJavascriptInterface(webAppInterface, jsInterfaceName)

        // WebView Setting
        webView.apply {
            settings.domStorageEnabled = true
            // Cached content is used even when it is stale, and the network is only used on a
            // cache miss.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.javaScriptEnabled = true
            settings.pluginState = WebSettings.PluginState.ON
            settings.mediaPlaybackRequiresUserGesture = false
            // Handles permission prompts and file chooser calls.
            webChromeClient = ChromeClient(this@WebViewActivity)
            // The URL is loaded last, after every setting and the chrome client are in place.
            loadUrl(loadUrl)
        }

    }

    class ChromeClient(private val activity: WebViewActivity) :
        WebChromeClient() {

        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) {
                return
            }
            // Only a request from the same scheme, host and port as the loaded URL is granted. For
            // example, if both are https on the same host and neither gives a port, then both
            // ports are -1 and the request is granted, while another host is denied.
            val origin = request.origin
            val loaded = activity.url?.let { Uri.parse(it) }
            if (origin != null && loaded != null &&
                origin.scheme.equals(loaded.scheme, ignoreCase = true) &&
                origin.host.equals(loaded.host, ignoreCase = true) &&
                origin.port == loaded.port
            ) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        override fun onShowFileChooser(
            view: WebView?,
            filePath: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A callback that is still pending is answered with null, which cancels it before the
            // new one replaces it.
            if (activity.filePathCallback != null) {
                activity.filePathCallback?.onReceiveValue(null)
            }
            activity.filePathCallback = null
            activity.filePathCallback = filePath

            // 如果缺少權限 則先去申請權限 否則起動檔案選擇器
            if (!WebViewUtils.instance.hasMediaPermissions(activity)) {
                activity.checkAndRequestPermissions(activity)
            } else {
                activity.openFileChooser()
            }
            // Returning true tells the WebView that this client will invoke filePath itself.
            return true
        }
    }

    /**
     * Called through WebAppDelegate and finishes the activity.
     */
    override fun close() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var results: Array<Uri>? = null
        // Code 1 is the one used by openFileChooser. A result that comes with no pending callback
        // is ignored.
        if (requestCode == 1) {
            if (filePathCallback == null) {
                return
            }
            if (resultCode != Activity.RESULT_OK) {
                // When the chooser is cancelled, the page gets an empty array and the request is
                // cleared.
                filePathCallback?.onReceiveValue(arrayOf())
                photoPath = null
                filePathCallback = null
                return
            }
            capturedUri = WebViewUtils.instance.getCapturedImageUri(data, photoPath)
            results = arrayOf(capturedUri!!)
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
            photoPath = null
        }
    }

    /**
     * If ARG_URL is missing, the activity shows an empty WebView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        supportActionBar?.hide()
        webView = findViewById<WebView>(R.id.webView)
        val imgViewBack: ImageView? = findViewById<ImageView>(R.id.closeButton)

        imgViewBack?.setOnClickListener {
            finish()
        }

        url = intent.extras?.getString(ARG_URL)
        token = intent.extras?.getString(ARG_TOKEN)
        if (url != null) {
            loadWebView(url!!)
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        webView.destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            var results = false
            var requestedAgain = false
            // If any permission is granted, the chooser opens. For example, [GRANTED, DENIED]
            // opens it. If every permission is denied and a rationale can still be shown, the
            // request is sent again and the callback stays pending. If every permission is denied
            // with no rationale, the page gets null.
            for (i in grantResults.indices) {
                // Set once any permission is granted, so the chooser opens if at least one
                // permission was granted.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    results = true
                }
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(permissions[i]!!)) {
                        checkAndRequestPermissions(this)
                        requestedAgain = true
                    }
                }
            }
            if (results) {
                openFileChooser()
            } else if (!requestedAgain) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TOKEN = "ARG_TOKEN"

        /**
         * Builds the only intent shape onCreate reads, with the URL and token stored as extras.
         */
        fun createIntent(context: Context, url: String, token: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(ARG_URL, url)
            intent.putExtra(ARG_TOKEN, token)
            return intent
        }
    }

}
