/*
 * Implements FitnessWrapper by passing each call straight to the static Google Fit Fitness
 * methods. Every call builds a new client or options builder, and nothing is kept between calls.
 */
package de.rennetra.dalnevia.wrappers

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.ConfigClient
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient

class FitnessWrapperImpl: FitnessWrapper {
    override fun createHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient {
        return Fitness.getHistoryClient(context, account)
    }

    /**
     * Unlike the history client, this one is bound to an Activity, not a Context.
     */
    override fun createConfigClient(activity: Activity, account: GoogleSignInAccount): ConfigClient {
        return Fitness.getConfigClient(activity, account)
    }

    override fun createFitnessOptionsBuilder(): FitnessOptions.Builder {
        return FitnessOptions.builder()
    }
}
