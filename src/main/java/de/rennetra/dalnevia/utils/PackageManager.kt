/*
 * Opens store pages, launches apps and checks whether a package is installed, using the Android
 * package manager. Each activity starts in a new task because the context may not be an activity.
 */
package de.rennetra.dalnevia.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class PackageManager(private val context: Context) : PackageManagerInterface {

    /**
     * Returns the text after the last details?id= marker, so ...details?id=x.y yields x.y. Without
     * the marker the whole link comes back, so the result is never null.
     */
    override fun getPackageNameFromStoreLink(storeLink: String): String? {
        return storeLink.split("details?id=").last()
    }

    override fun openStorePage(packageName: String?) {
        // Display the package in Google Play
        try {
            packageName?.let {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)

            }

        } catch (e: ActivityNotFoundException) {
            // When no app handles market: links, the same page is opened through the web store
            // address.
            packageName?.let {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }

    }

    override fun launchPackage(packageName: String) {
        val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        }
    }

    /**
     * The argument is used as a package name. An unknown name throws NameNotFoundException, which
     * leaves the result false.
     */
    override fun isPackageInstalled(uri: String): Boolean {
        val pm: android.content.pm.PackageManager = context.packageManager
        var installed = false
        try {
            pm.getPackageInfo(uri, 0)
            installed = true
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        }
        return  installed
    }

}
