/*
 * Fragment versions of the Context string and permission helpers. Each one gets its context
 * through requireContext.
 */
package com.dalnevia.coaches.extensions

import android.Manifest
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * requireContext throws IllegalStateException while the fragment is not attached, so call these
 * helpers only while it is attached.
 */
fun Fragment.getFragmentString(@StringRes stringRes: Int): String =
    requireContext().getLocalizedString(stringRes)

fun Fragment.getFragmentFormattedString(@StringRes stringRes: Int, vararg formatArgs: String): String =
    requireContext().getFormattedString(stringRes, *formatArgs)

fun Fragment.fragmentHasCameraPermission(): Boolean =
    fragmentHasPermission(Manifest.permission.CAMERA)

fun Fragment.fragmentHasAudioPermission(): Boolean =
    fragmentHasPermission(Manifest.permission.RECORD_AUDIO)

fun Fragment.fragmentHasPermission(permission: String): Boolean =
    requireContext().hasPermission(permission)
