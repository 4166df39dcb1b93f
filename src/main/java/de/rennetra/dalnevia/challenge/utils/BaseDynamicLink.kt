/*
 * Builds a shortened Firebase Dynamic Link from a DeepLink and reports the result through two
 * callbacks. createDynamicLink first builds the social preview tags, then a link builder that puts
 * the DeepLink's ids, goTo and code into the target link's query. It then requests the short form
 * asynchronously. The success and failure listeners pass the outcome to companion helpers, which
 * unwrap it before calling the caller's lambdas.
 */
package de.rennetra.dalnevia.challenge.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

abstract class BaseDynamicLink {

    /**
     * Returns at once; onLinkCreated or onError runs later from the Firebase task listeners, so
     * callers must not expect a link when this returns.
     */
    fun createDynamicLink(
            deepLink: DeepLink,
            onLinkCreated: (Uri) -> Unit,
            onError: (String) -> Unit
    ) {
        // Null title or description become empty strings so the builder always gets a value;
        // staticImageUrl is parsed as given.
        val parameters: DynamicLink.SocialMetaTagParameters = DynamicLink.SocialMetaTagParameters
                .Builder()
                .setImageUrl(Uri.parse(deepLink.staticImageUrl))
                .setTitle(deepLink.title ?: "")
                .setDescription(deepLink.description ?: "")
                .build()

        FirebaseDynamicLinks
                .getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://www.company.example/sampleapp?type=internal&id=${deepLink.id1}&id2=${deepLink.id2}&goTo=${deepLink.goTo}&code=${deepLink.code}"))
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.example.sampleapp").build())
                .setIosParameters(DynamicLink.IosParameters.Builder(deepLink.iosBundle ?: "").build())
                .setSocialMetaTagParameters(parameters)
                .buildShortDynamicLink().addOnSuccessListener {
                    notifyLinkCreated(onLinkCreated, it)
                }
                .addOnFailureListener {
                    notifyLinkError(onError, it)
                }
    }

    private companion object {

        /**
         * If Firebase succeeds but reports no short link, neither callback runs, so the caller
         * gets no result at all.
         */
        private fun notifyLinkCreated(onLinkCreated: (Uri) -> Unit, shortDynamicLink: ShortDynamicLink) {
            val generatedUri: Uri? = shortDynamicLink.shortLink
            if (generatedUri != null) {
                onLinkCreated(generatedUri)
            }
        }

        private fun notifyLinkError(onError: (String) -> Unit, exception: Exception) {
            // Exceptions without a localized message are reported as an empty string rather than
            // null.
            onError(exception.localizedMessage ?: "")
        }

    }

}
