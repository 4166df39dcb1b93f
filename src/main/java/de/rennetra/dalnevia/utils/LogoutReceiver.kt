/*
 * Ends a session when the broadcast arrives. It clears the Huawei protected-dialog flag in Config,
 * resets BaseDataManager, then opens the login screen and passes on whether help should show,
 * which defaults to false.
 */
package de.rennetra.dalnevia.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.base.BaseDataManager
import de.rennetra.dalnevia.login.ui.view.LoginActivity

class LogoutReceiver : BroadcastReceiver() {

    companion object {
        const val ARG_SHOW_HELP = "arg_show_help"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val showHelp = intent.getBooleanExtra(ARG_SHOW_HELP, false)

        Config.INSTANCE.setHuaweiProtectedDialogShown(false)
        BaseDataManager.INSTANCE.reset()

        // Move the user to the login screen
        val loginIntent = LoginActivity.newIntentWithHelp(context, showHelp)

        // A receiver's context is not an activity, so NEW_TASK is required. CLEAR_TASK removes
        // every activity left in the task.
        loginIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(loginIntent)
    }


}
