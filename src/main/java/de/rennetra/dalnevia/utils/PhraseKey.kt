package de.rennetra.dalnevia.utils

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Lookup order: the prefixed key in ch.css.active365, then that key without the android suffix,
 * then the given id.
 */
private fun resolvePhrase(resources: Resources, @StringRes id: Int, vararg formatArgs: Any): String {
    // Runs outside the try, so an unknown id still throws here.
    val stringName = resources.getResourceName(id)

    val originalKeyName = RegularStringKeyName(stringName)

    return try {
        val sanitizedName = AddPrefix(originalKeyName)
        // getIdentifier returns 0 when no such resource exists.
        val acKeyId: Int = resources.getIdentifier(sanitizedName.getName(), "string", "ch.css.active365")
        if (acKeyId != 0) {
            // found key
            if (formatArgs.isEmpty()) {
                // Without arguments the plain getString is used, so a literal '%' in the text is
                // not parsed as a format.
                resources.getString(acKeyId)
            } else {
                resources.getString(acKeyId, *formatArgs)
            }
        } else {
            // check if the key is available without the appended android. suffix
            val otherKeyId: Int = resources.getIdentifier(
                RemoveAndroidSuffix(sanitizedName).getName(), "string", "ch.css.active365"
            )
            if (otherKeyId != 0) {
                // found key
                resources.getString(otherKeyId, *formatArgs)
            } else {
                // key is not in storage
                resources.getString(id, *formatArgs)
            }
        }
    } catch (x: Exception) {
        // Any failure while resolving or formatting yields the original key name instead of
        // throwing.
        originalKeyName.getName()
    }
}

private fun resolveTrackerPhrase(
    resources: Resources?, keyName: String?, appSpecific: Boolean, vararg formatArgs: Any
): String {
    // A null key, null resources or an absent key all give an empty string; appSpecific selects
    // TrackerKeyAppName over TrackerKeyName.
    if (keyName == null) {
        return ""
    }

    val originalKeyName =
        (if (!appSpecific) TrackerKeyName(keyName) else TrackerKeyAppName(keyName))

    val keyId: Int = resources?.getIdentifier(originalKeyName.getName(), "string", "ch.css.active365") ?: 0
    return if (keyId != 0 && resources != null) {
        resources.getString(keyId, *formatArgs) ?: ""
    } else {
        ""
    }
}

/**
 * 0 means not found, also when resources is null.
 */
private fun resolveStringId(resources: Resources?, keyName: String): Int {
    return resources?.getIdentifier(keyName, "string", "ch.css.active365") ?: 0
}

private fun resolveKeyPhrase(resources: Resources?, keyName: String, vararg formatArgs: Any): String {
    val keyId: Int = resolveStringId(resources, keyName)

    return if (keyId != 0 && resources != null) {
        resources.getString(keyId, *formatArgs) ?: ""
    } else {
        ""
    }
}

fun Context.getPhrase(@StringRes id: Int, vararg formatArgs: Any): String {
    return resolvePhrase(resources, id, *formatArgs)
}

fun Context.getPhraseByKey(keyName: String, vararg formatArgs: Any): String {
    return resolveKeyPhrase(resources, keyName, *formatArgs)
}

fun View.getPhrase(@StringRes id: Int, vararg formatArgs: Any): String {
    return resolvePhrase(resources, id, *formatArgs)
}

fun Fragment.getPhrase(@StringRes id: Int, vararg formatArgs: Any): String {
    return resolvePhrase(resources, id, *formatArgs)
}

fun View.getTrackerAppPhrase(keyName: String?, vararg formatArgs: Any): String {
    return resolveTrackerPhrase(resources, keyName, true, *formatArgs)
}

fun View.getTrackerPhrase(keyName: String?, vararg formatArgs: Any): String {
    return resolveTrackerPhrase(resources, keyName, false, *formatArgs)
}
