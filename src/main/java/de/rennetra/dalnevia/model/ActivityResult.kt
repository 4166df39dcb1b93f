package de.rennetra.dalnevia.model

import android.content.Intent

/** One onActivityResult call, as the dashboard publishes it. */
data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
