/*
 * Routes a Google Fit connection request to the GoogleFitHelper call that fits the build flavor
 * and the current connection state. getActiveFlavors picks the flavor list. It is normally the
 * five base flavors, or all six when the build's flavor is the extra one and the preference
 * manager reports the new Garlerex environment. handleDataSourceConnection passes that list to
 * runOnFlavorsOrElse together with two helper calls, and the pair is chosen by whether the params
 * say the source is already connected.
 */
package de.rennetra.dalnevia.wearable.utils.connectors

import ch.css.active365.BuildConfig
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.runOnFlavorsOrElse
import de.rennetra.dalnevia.worker.GoogleFitHelper

open class GoogleFitConnector(
    private val googleFitHelper: GoogleFitHelper,
    private val preferenceManager: SharedPreferenceManager
) : Connector {

    /**
     * Base flavors plus "helsana"; used only in the new Garlerex environment on that branch.
     */
    fun getAllFlavors(): List<String> {
        return listOf(
            "dalnevia",
            "css",
            "nbg",
            "bayfit",
            "wlp",
            "helsana",
        )
    }

    fun getBaseFlavors(): List<String> {
        return listOf(
            "dalnevia",
            "css",
            "nbg",
            "bayfit",
            "wlp",
        )
    }

    // compares this build's flavor with the flavor that also uses that list in the new Garlerex environment
    fun getActiveFlavors() =
        if (BuildConfig.FLAVOR == "helsana") {
            // The new Garlerex environment adds "helsana" to the Google Fit sign-in path.
            if (preferenceManager.isNewGarlerex()) {
                getAllFlavors()
            } else {
                getBaseFlavors()
            }
        } else {
            getBaseFlavors()
        }

    open fun handleDataSourceConnection(connectorParams: ConnectorParams) {
        val onlyOnFlavors = getActiveFlavors()
        // The cast throws ClassCastException for any other ConnectorParams type, such as Garlerex
        // params. Inside with, isConnected, activity, dataSource and listener are read from the
        // params.
        with(connectorParams as GoogleFitConnectorParams) {
            // A connected source is paired with signIn and disconnectDataSource, and an
            // unconnected one with connect and connectDataSource; only the DataSource calls
            // receive dataSource.
            if (isConnected) {
                runOnFlavorsOrElse(onlyOnFlavors,
                    {
                        googleFitHelper.signIn(
                            activity,
                            listener
                        )},
                    ) {
                    googleFitHelper.disconnectDataSource(
                        activity,
                        dataSource,
                        listener
                    )
                }
            } else {
                runOnFlavorsOrElse(onlyOnFlavors,
                    {
                        googleFitHelper.connect(
                            activity,
                            listener
                        ) },
                    ) {
                        googleFitHelper.connectDataSource(
                            activity,
                            dataSource,
                            listener
                        )
                }
            }
        }
    }
}
