/*
 * Runs the HiHealth reimbursement flow through the whole app with the shared helpers from AppTest,
 * StartApp and Taps. It starts from a logged-in dashboard and goes through the side menu to the
 * consent screen. There it waits until the screen's view model holds a token, ticks the consent
 * and presses the button. The intent that button starts is what both tests build on. The second
 * test launches WebViewActivity with that intent and walks its file-chooser path through a
 * permission request answered with only the camera allowed.
 */
package de.rennetra.hihealth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity
import de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The HiHealth consent from the side menu: its texts, then consent opens the receipts page with the user's token. */
@RunWith(RobolectricTestRunner::class)
class HiHealthConsentTest : AppTest() {
    /** Consents from the side menu and answers the intent the consent's button starts. */
    private fun consentAndSubmitReceipts(): Intent {
        // Each call begins again from a fresh log-in, so the two tests do not depend on each
        // other.
        val dashboard = StartApp.logIn()
        Taps.sideMenu(dashboard)
        Taps.press(dashboard.findViewById(R.id.reimbursementText))
        // The consent screen must show all three texts before the flow goes on.
        val consent = StartApp.shows(StartApp.reach(dashboard, UserConsentActivity::class.java), "Get your costs reimbursed", "I agree to share my data", "Submit receipts")
        // The button hands on the token the screen has loaded by then.
        val screen = (consent as FragmentActivity).supportFragmentManager.findFragmentById(de.rennetra.hihealth.R.id.fragment_container)!!
        // A ViewModelProvider over the same owner returns the instance the screen already holds,
        // so this reads the very token state the button uses.
        val token = ViewModelProvider(screen)[UserConsentViewModel::class.java].tokenState
        // The button is pressed only after the token is loaded; otherwise it would have no token
        // to hand on.
        StartApp.until(consent) { token.value != null }
        Taps.tick(consent)
        Taps.tapNode(consent, "Submit receipts")
        return Taps.nextIntent(consent)!!
    }

    @Test
    fun consentingOpensTheReceiptsPageWithTheToken() {
        val receipts = consentAndSubmitReceipts()
        // The intent names WebViewActivity explicitly.
        assertEquals(WebViewActivity::class.java.name, receipts.component!!.className)
        // Some extra, in string form, begins with the token prefix, so the token reaches the page
        // without depending on the extra's key.
        assertTrue(receipts.extras!!.keySet().any { receipts.extras!!.get(it).toString().startsWith("hi-1-") })
    }

    @Test
    fun aReceiptsFileCanBeChosenWithTheCameraAllowedAndStorageNot() {
        // The page is built from the very intent the consent screen started.
        val page = StartApp.follow(Robolectric.buildActivity(WebViewActivity::class.java, consentAndSubmitReceipts()).setup().get())
        // The page's file input asks the WebView for a file; the screen asks Android for the camera and storage, and
        // Android opens its permission dialog.
        val webView = page.findViewById<WebView>(de.rennetra.hihealth.R.id.webView)
        // Calls the chrome client directly, as the page's file input would, with a callback that
        // ignores the chosen files.
        webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback<Array<Uri>> {}, null)
        // Robolectric records the permission request with its request code and permission list,
        // which the answer below must echo.
        val request = shadowOf(page).lastRequestedPermission
        Taps.nextIntent(page)
        // The user allows the camera; storage is not granted (Android 13 and later grant it to no app).
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA)
        // The grant results follow the requested permissions in order: the camera granted, and
        // every other permission denied.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        // With only the camera allowed, the page still opens a chooser for the file.
        assertEquals(Intent.ACTION_CHOOSER, Taps.nextIntent(page)?.action)
    }
}
