package de.rennetra.dalnevia.onboarding.presenter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * The Helsana partner app that ReadMoreActivity opens (or sends to the store when it is missing).
 */
class ReadMorePresenter {

    fun isPartnerAppInstalled(context: Context) = try {
        context.packageManager.getPackageInfo(PARTNER_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun getPartnerAppIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PARTNER_PACKAGE)

    /** The partner app has no known overview link here, so it opens at its start screen. */
    fun getPartnerAppOverviewIntent(): Intent = getPartnerAppIntent()

    companion object {
        const val PARTNER_PACKAGE = "ch.helsana.plus"
    }
}
