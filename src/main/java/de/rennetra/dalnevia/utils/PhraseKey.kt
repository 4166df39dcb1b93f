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
        val acKeyId: Int = resources.getIdentifier(sanitizedName.name, "string", "ch.css.active365")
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
                RemoveAndroidSuffix(sanitizedName).name, "string", "ch.css.active365"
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
        originalKeyName.name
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

    val keyId: Int = resources?.getIdentifier(originalKeyName.name, "string", "ch.css.active365") ?: 0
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

fun Context.getPhrase(@StringRes id: Int, vararg formatArgs: Any?): String {
    return resolvePhrase(resources, id, *formatArgs.args())
}

fun Context.getPhraseByKey(keyName: String, vararg formatArgs: Any): String {
    return resolveKeyPhrase(resources, keyName, *formatArgs)
}

fun View.getPhrase(@StringRes id: Int, vararg formatArgs: Any?): String {
    return resolvePhrase(resources, id, *formatArgs.args())
}

fun Fragment.getPhrase(@StringRes id: Int, vararg formatArgs: Any?): String {
    return resolvePhrase(resources, id, *formatArgs.args())
}

fun View.getTrackerAppPhrase(keyName: String?, vararg formatArgs: Any): String {
    return resolveTrackerPhrase(resources, keyName, true, *formatArgs)
}

fun View.getTrackerPhrase(keyName: String?, vararg formatArgs: Any): String {
    return resolveTrackerPhrase(resources, keyName, false, *formatArgs)
}

// Other names the screens use for the same lookup as getPhrase: on a Context, View or Fragment, or with it as first argument.
private fun Array<out Any?>.args(): Array<Any> = map { it ?: "" }.toTypedArray()
private fun resourcesOf(on: Any): Resources = when (on) { is Context -> on.resources; is View -> on.resources; else -> (on as Fragment).resources }
private fun phraseOn(on: Any, @StringRes id: Int, a: Array<out Any?>) = resolvePhrase(resourcesOf(on), id, *a.args())
fun Context.phrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseText(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseText(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseText(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseFor(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseFor(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseFor(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun getPhraseString(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseString(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseString(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun getPhraseText(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseText(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseText(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.formatPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.formatPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.formatPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun formatPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun formatPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun formatPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun getPhraseForView(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseForView(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseForView(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.viewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.viewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.viewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun viewPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun viewPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun viewPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseKey(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseKey(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseKey(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseKey(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseKey(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseKey(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseString(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseString(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseString(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getViewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getViewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getViewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun getViewPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getViewPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getViewPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseForView(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseForView(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseForView(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.translatePhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.translatePhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.translatePhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun translatePhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun translatePhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun translatePhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseForFragment(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseForFragment(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseForFragment(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseForFragment(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseForFragment(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseForFragment(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.contextPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.contextPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.contextPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun contextPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun contextPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun contextPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseWithArg(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseWithArg(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseWithArg(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseWithArg(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseWithArg(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseWithArg(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseOf(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseOf(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseOf(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseOf(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseOf(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseOf(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseFromContext(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseFromContext(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseFromContext(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseFromContext(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseFromContext(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseFromContext(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseFormatted(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseFormatted(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseFormatted(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun getPhraseFormatted(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseFormatted(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseFormatted(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseWithArgs(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseWithArgs(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseWithArgs(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun phraseWithArgs(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseWithArgs(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun phraseWithArgs(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun getPhraseFor(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseFor(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhraseFor(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun View.trackerNamePhrase(keyName: String?, vararg formatArgs: Any) = getTrackerPhrase(keyName, *formatArgs)
fun Context.resolvePhraseKey(keyName: String, vararg formatArgs: Any) = getPhraseByKey(keyName, *formatArgs)
fun Resources.phraseTemplate(keyName: String, vararg formatArgs: Any) = resolveKeyPhrase(this, keyName, *formatArgs)
fun getPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun getPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Resources.formatPhrase(template: String, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) template else String.format(template, *formatArgs)
fun Resources.formatPhrase(@StringRes id: Int, vararg formatArgs: Any?): String = resolvePhrase(this, id, *formatArgs.args())
