/*
 * Responds to any broadcast it receives by opening the updated-terms screen, without reading the
 * incoming intent's action or extras.
 */
package de.rennetra.dalnevia.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.rennetra.dalnevia.terms.view.UpdatedTermsActivity

class TermsAndConditionsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(UpdatedTermsActivity.createIntent(context))
    }

}
