/*
 * Resolves user-facing text from string resources. The id-based lookup turns a resource id into
 * its name and tries alternative key names in the ch.css.active365 package. It then falls back to
 * the id itself and returns the original key name on any error. The key-based and tracker lookups
 * instead return an empty string when nothing matches. Every public function except
 * Resources.formatPhrase(template) ends in one of these private resolvers, so a change to the
 * lookup order there changes every screen.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Tries three names in order: the prefixed form of the resource's name, then that form without the
 * android suffix, then the original id. The first id found wins. A string that has only its
 * original entry makes both getIdentifier calls return 0 and is read by its own id.
 */
private fun resolvePhrase(resources: Resources, @StringRes id: Int, vararg formatArgs: Any): String {
    // This call sits outside the try, so an id that names no resource throws
    // Resources.NotFoundException to the caller instead of falling back.
    val stringName = resources.getResourceName(id)

    val originalKeyName = RegularStringKeyName(stringName)

    return try {
        val sanitizedName = PrefixedStringKeyName(originalKeyName)
        // getIdentifier searches the ch.css.active365 package, whose R class the other files
        // import, and returns 0 when the name is absent.
        val acKeyId: Int = resources.getIdentifier(sanitizedName.name, "string", "ch.css.active365")
        if (acKeyId != 0) {
            // found key
            if (formatArgs.isEmpty()) {
                // Format arguments are applied only when given. getString with arguments runs
                // String.format, which would reject a lone percent sign in text meant to be shown
                // as written.
                resources.getString(acKeyId)
            } else {
                resources.getString(acKeyId, *formatArgs)
            }
        } else {
            // check if the key is available without the appended android. suffix
            val otherKeyId: Int = resources.getIdentifier(
                AndroidSuffixFreeStringKeyName(sanitizedName).name, "string", "ch.css.active365"
            )
            // The original id comes last, so a resource with no alternative entry still shows its
            // own text.
            if (otherKeyId != 0) {
                // found key
                if (formatArgs.isEmpty()) resources.getString(otherKeyId) else resources.getString(otherKeyId, *formatArgs)
            } else {
                // key is not in storage
                if (formatArgs.isEmpty()) resources.getString(id) else resources.getString(id, *formatArgs)
            }
        }
    } catch (x: Exception) {
        // Any exception, such as a format string whose placeholders do not match the arguments,
        // yields the key name instead of the text. A broken entry therefore shows its name instead
        // of ending the call with an error.
        originalKeyName.name
    }
}

/**
 * Unlike resolvePhrase, this has no fallback and no try. A missing name gives an empty string, and
 * a formatting error propagates to the caller.
 */
private fun resolveTrackerPhrase(
    resources: Resources?, keyName: String?, appSpecific: Boolean, vararg formatArgs: Any
): String {
    if (keyName == null) {
        return ""
    }

    // appSpecific picks which of the two key-name types builds the name that is looked up.
    val originalKeyName =
        (if (!appSpecific) TrackerKeyName(keyName) else TrackerKeyAppName(keyName))

    // A null resources yields id 0, so the result is an empty string.
    val keyId: Int = resources?.getIdentifier(originalKeyName.name, "string", "ch.css.active365") ?: 0
    return if (keyId != 0 && resources != null) {
        (if (formatArgs.isEmpty()) resources.getString(keyId) else resources.getString(keyId, *formatArgs)) ?: ""
    } else {
        ""
    }
}

/**
 * 0 means not found, also when resources is null. A dotted key names the resource with underscores, as
 * resource names are written ("continue.generic" is continue_generic).
 */
private fun resolveStringId(resources: Resources?, keyName: String): Int {
    return resources?.getIdentifier(keyName.replace('.', '_'), "string", "ch.css.active365") ?: 0
}

/**
 * Looks a key up by name only. An unknown key returns an empty string, and formatting errors are
 * not caught here.
 */
private fun resolveKeyPhrase(resources: Resources?, keyName: String, vararg formatArgs: Any): String {
    val keyId: Int = resolveStringId(resources, keyName)

    return if (keyId != 0 && resources != null) {
        (if (formatArgs.isEmpty()) resources.getString(keyId) else resources.getString(keyId, *formatArgs)) ?: ""
    } else {
        ""
    }
}

/**
 * Null format arguments become empty strings before the lookup. So getPhrase(id, null, 3) formats
 * with "" and 3, and a %s shows nothing instead of the word null.
 */
fun Context.getPhrase(@StringRes id: Int, vararg formatArgs: Any?): String {
    return resolvePhrase(resources, id, *formatArgs.args())
}

/**
 * Format arguments here are non-null and pass through unchanged. A key that is not found gives an
 * empty string.
 */
fun Context.getPhraseByKey(keyName: String, vararg formatArgs: Any): String {
    return resolveKeyPhrase(resources, keyName, *formatArgs)
}

/**
 * Same resolution as the Context form, using the view's resources.
 */
fun View.getPhrase(@StringRes id: Int, vararg formatArgs: Any?): String {
    return resolvePhrase(resources, id, *formatArgs.args())
}

/**
 * Uses the fragment's resources, which throws IllegalStateException if the fragment is not
 * attached to a host.
 */
fun Fragment.getPhrase(@StringRes id: Int, vararg formatArgs: Any?): String {
    return resolvePhrase(resources, id, *formatArgs.args())
}

/**
 * App-specific tracker lookup. A null key returns an empty string.
 */
fun View.getTrackerAppPhrase(keyName: String?, vararg formatArgs: Any): String {
    return resolveTrackerPhrase(resources, keyName, true, *formatArgs)
}

/**
 * General tracker lookup. It differs from the app form only in the key-name type.
 */
fun View.getTrackerPhrase(keyName: String?, vararg formatArgs: Any): String {
    return resolveTrackerPhrase(resources, keyName, false, *formatArgs)
}

// Other names the screens use for the same lookup as getPhrase: on a Context, View or Fragment, or with it as first argument.
private fun Array<out Any?>.args(): Array<Any> = map { it ?: "" }.toTypedArray()
/**
 * Any value that is neither a Context nor a View is cast to Fragment, so another type throws
 * ClassCastException. The public callers pass only these three types.
 */
private fun resourcesOf(on: Any): Resources = when (on) { is Context -> on.resources; is View -> on.resources; else -> (on as Fragment).resources }
/**
 * Shared body of every alias below: it maps null arguments to empty strings, then runs the
 * id-based lookup with the chosen resources.
 */
private fun phraseOn(on: Any, @StringRes id: Int, a: Array<out Any?>) = resolvePhrase(resourcesOf(on), id, *a.args())
/**
 * The extension forms and the top-level forms with an explicit first argument give the same result
 * for the same object, so ctx.phrase(id) equals phrase(ctx, id).
 */
fun Context.phrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseOnContext") fun phrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseOnView") fun phrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseOnFragment") fun phrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseTextOnContext") fun phraseText(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseTextOnView") fun phraseText(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseTextOnFragment") fun phraseText(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseForOnContext") fun phraseFor(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseForOnView") fun phraseFor(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseForOnFragment") fun phraseFor(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("getPhraseStringOnContext") fun getPhraseString(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseStringOnView") fun getPhraseString(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseStringOnFragment") fun getPhraseString(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseText(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("getPhraseTextOnContext") fun getPhraseText(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseTextOnView") fun getPhraseText(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseTextOnFragment") fun getPhraseText(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
/**
 * These formatPhrase forms take an id. Resources has its own formatPhrase overloads at the end,
 * one of which formats a literal template.
 */
fun Context.formatPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.formatPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.formatPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("formatPhraseOnContext") fun formatPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("formatPhraseOnView") fun formatPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("formatPhraseOnFragment") fun formatPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("getPhraseForViewOnContext") fun getPhraseForView(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseForViewOnView") fun getPhraseForView(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseForViewOnFragment") fun getPhraseForView(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.viewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.viewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.viewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("viewPhraseOnContext") fun viewPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("viewPhraseOnView") fun viewPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("viewPhraseOnFragment") fun viewPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
/**
 * phraseKey takes a resource id like its neighbours. Lookup by key name goes through
 * getPhraseByKey or resolvePhraseKey.
 */
fun Context.phraseKey(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseKey(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseKey(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseKeyOnContext") fun phraseKey(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseKeyOnView") fun phraseKey(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseKeyOnFragment") fun phraseKey(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseString(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseStringOnContext") fun phraseString(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseStringOnView") fun phraseString(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseStringOnFragment") fun phraseString(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getViewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getViewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getViewPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("getViewPhraseOnContext") fun getViewPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getViewPhraseOnView") fun getViewPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getViewPhraseOnFragment") fun getViewPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseForView(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseForViewOnContext") fun phraseForView(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseForViewOnView") fun phraseForView(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseForViewOnFragment") fun phraseForView(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
/**
 * translatePhrase runs the same resource lookup as the others. The language of the text comes from
 * the resources' current configuration.
 */
fun Context.translatePhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.translatePhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.translatePhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("translatePhraseOnContext") fun translatePhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("translatePhraseOnView") fun translatePhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("translatePhraseOnFragment") fun translatePhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseForFragment(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseForFragment(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseForFragment(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseForFragmentOnContext") fun phraseForFragment(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseForFragmentOnView") fun phraseForFragment(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseForFragmentOnFragment") fun phraseForFragment(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.contextPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.contextPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.contextPhrase(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("contextPhraseOnContext") fun contextPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("contextPhraseOnView") fun contextPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("contextPhraseOnFragment") fun contextPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseWithArg(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseWithArg(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseWithArg(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseWithArgOnContext") fun phraseWithArg(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseWithArgOnView") fun phraseWithArg(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseWithArgOnFragment") fun phraseWithArg(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseOf(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseOf(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseOf(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseOfOnContext") fun phraseOf(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseOfOnView") fun phraseOf(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseOfOnFragment") fun phraseOf(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseFromContext(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseFromContext(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseFromContext(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseFromContextOnContext") fun phraseFromContext(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseFromContextOnView") fun phraseFromContext(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseFromContextOnFragment") fun phraseFromContext(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
/**
 * getPhraseFormatted formats only when arguments are given, as resolvePhrase does.
 */
fun Context.getPhraseFormatted(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseFormatted(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseFormatted(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("getPhraseFormattedOnContext") fun getPhraseFormatted(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseFormattedOnView") fun getPhraseFormatted(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseFormattedOnFragment") fun getPhraseFormatted(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.phraseWithArgs(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.phraseWithArgs(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.phraseWithArgs(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("phraseWithArgsOnContext") fun phraseWithArgs(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseWithArgsOnView") fun phraseWithArgs(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("phraseWithArgsOnFragment") fun phraseWithArgs(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
fun Context.getPhraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun View.getPhraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
fun Fragment.getPhraseFor(@StringRes id: Int, vararg a: Any?) = phraseOn(this, id, a)
@JvmName("getPhraseForOnContext") fun getPhraseFor(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseForOnView") fun getPhraseFor(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseForOnFragment") fun getPhraseFor(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
/**
 * Non-app-specific tracker lookup under another name. A null key gives an empty string.
 */
fun View.trackerNamePhrase(keyName: String?, vararg formatArgs: Any) = getTrackerPhrase(keyName, *formatArgs)
/**
 * Alias of getPhraseByKey, so dots in the key become underscores before the lookup.
 */
fun Context.resolvePhraseKey(keyName: String, vararg formatArgs: Any) = getPhraseByKey(keyName, *formatArgs)
/**
 * Key lookup directly on a Resources object. A missing key returns an empty string.
 */
fun Resources.phraseTemplate(keyName: String, vararg formatArgs: Any) = resolveKeyPhrase(this, keyName, *formatArgs)
/**
 * Top-level forms of getPhrase, given separate JVM names from the getPhrase extensions. Both forms
 * call resolvePhrase with the same resources and mapped arguments, so getPhrase(view, id) equals
 * view.getPhrase(id).
 */
@JvmName("getPhraseOnContext") fun getPhrase(on: Context, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseOnView") fun getPhrase(on: View, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
@JvmName("getPhraseOnFragment") fun getPhrase(on: Fragment, @StringRes id: Int, vararg a: Any?) = phraseOn(on, id, a)
/**
 * Formats a literal template instead of a resource, using String.format in the default locale.
 * formatPhrase("%d steps", 5) gives "5 steps". With no arguments the template is returned
 * untouched, so "100%" stays valid.
 */
fun Resources.formatPhrase(template: String, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) template else String.format(template, *formatArgs)
/**
 * Chosen over the template form when the first argument is an Int id. Nulls become empty strings,
 * and the full resolvePhrase fallback applies.
 */
fun Resources.formatPhrase(@StringRes id: Int, vararg formatArgs: Any?): String = resolvePhrase(this, id, *formatArgs.args())
