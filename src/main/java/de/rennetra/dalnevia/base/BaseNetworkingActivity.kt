/*
 * Serves as an open base activity that pops fragment back-stack entries before letting back finish
 * the activity. It also forwards pause and resume to the Adobe MobileCore lifecycle calls.
 */
package de.rennetra.dalnevia.base

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.adobe.marketing.mobile.MobileCore
import de.rennetra.dalnevia.DalneviaApp

@SuppressLint
open class BaseNetworkingActivity : AppCompatActivity() {

    override fun onBackPressed() {
        // Pops only while more than one entry remains. With one or zero entries, default back
        // handling runs.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        DalneviaApp.instance.isAppInForeground
        // Registers the application with MobileCore before lifecycleStart, which pairs with
        // lifecyclePause in onPause.
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
    }

    companion object
}
