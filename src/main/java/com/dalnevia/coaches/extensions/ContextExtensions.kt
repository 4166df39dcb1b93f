/*
 * Thin Context helpers that read dimensions in pixels, resolve strings, and check runtime
 * permissions.
 */
package com.dalnevia.coaches.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dalnevia.coaches.ui.MainCoachesActivity

fun Context.getDimenPixelSize(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

/**
 * Prefers the string from MainCoachesActivity.resCallback. It falls back to the Context's own
 * resources when that call yields null, for example when the callback is unset.
 */
fun Context.getLocalizedString(@StringRes stringRes: Int): String =
    MainCoachesActivity.resCallback?.getString(stringRes)
        ?: getString(stringRes)

/**
 * Uses the same fallback as getLocalizedString, with formatArgs passed to whichever source
 * answers.
 */
fun Context.getFormattedString(@StringRes stringRes: Int, vararg formatArgs: String): String =
    MainCoachesActivity.resCallback?.getFormattedString(stringRes, *formatArgs)
        ?: getString(stringRes, *formatArgs)

fun Context.hasCameraPermission(): Boolean =
    hasPermission(Manifest.permission.CAMERA)

fun Context.hasAudioPermission(): Boolean =
    hasPermission(Manifest.permission.RECORD_AUDIO)

/**
 * Only checks whether the permission is currently granted. It never asks the user for it.
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
