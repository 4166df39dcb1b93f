package de.rennetra.dalnevia.base

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.getClassTag
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject

/**
 * Subclasses call resolveDynamicLinks themselves; the base class only installs the splash screen
 * and holds the preference manager.
 */
abstract class SplashBaseActivity : AppCompatActivity() {

    private val preferenceManager: SharedPreferenceManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashScreen = installSplashScreen()
        // Keep the splash screen visible for one second.
        var isReady = false
        // The splash stays up while isReady is false, so it hides after about 1000 ms once the
        // activity is created.
        lifecycleScope.launchWhenCreated {
            delay(1000L)
            isReady = true
        }
        // This must be set after installSplashScreen; the condition is polled, so flipping isReady
        // from the coroutine ends the splash.
        splashScreen.setKeepOnScreenCondition { !isReady }
    }

    protected fun resolveDynamicLinks(viewModel: BaseSplashViewModel) {
        FirebaseDynamicLinks.getInstance()
            // Retrieve the dynamic link from the intent so Firebase can parse that link
            // and determine if there's a dynamic link to process.
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData -> // Store the link from the Firebase dynamic link.
                if (pendingDynamicLinkData != null) {
                    // A link is saved only when the launching intent carries data; otherwise a
                    // resolved dynamic link is dropped.
                    var link: Link? = null
                    intent?.let { data ->
                        if (data.data != null) {
                            link = Link(
                                pendingDynamicLinkData.link ?: Uri.parse("")
                            )
                        }
                    }
                    // When no link was built, nothing is saved and handleDeepLink is not called
                    // either.
                    link?.let { preferenceManager.saveLink(it) }
                } else {
                    // No dynamic link: let the view model handle the intent's deep link.
                    viewModel.handleDeepLink(intent)
                }
            }
            .addOnFailureListener(this) { e ->
                getClassTag()
                "Connection failed... " + e.localizedMessage
            }
    }
}
