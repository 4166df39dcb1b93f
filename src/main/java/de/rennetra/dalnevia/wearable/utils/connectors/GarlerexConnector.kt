/*
 * Starts a Garlerex connection by asking the builder for a CoreConnector on each call and fetching
 * its access token on the IO scheduler. Back on the main thread, it either calls connect with the
 * params' WebView and callback or reports the failure to that callback. Each subscription is kept
 * in the shared disposables, so disposing them drops results still pending.
 */
package de.rennetra.dalnevia.wearable.utils.connectors

import android.util.Log

import com.garlerex.connector.sdk.CoreConnector

import de.rennetra.dalnevia.utils.getClassTag

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class GarlerexConnector(
   private val coreConnectorBuilder: GarlerexCoreConnectorBuilder
) : Connector {

    val disposables = CompositeDisposable()

    /**
     * Params must be GarlerexConnectorParams; the token is fetched off the main thread and the
     * connection is submitted on the main thread.
     */
    open fun handleDataSourceConnection(connectorParams: ConnectorParams) {
        val connector = coreConnectorBuilder.buildCoreConnector()
        // The cast throws ClassCastException for params of any other type, after the connector has
        // already been built.
        val garlerexParams = connectorParams as GarlerexConnectorParams
        disposables.add(
            Single.fromCallable {getToken(connector)}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { submitConnection(connector, garlerexParams, it) },
                    { onTokenError(garlerexParams, it) }
                )
        )
    }

    private fun submitConnection(
        connector: CoreConnector,
        it: GarlerexConnectorParams,
        token: String
    ) {
        // A DataSource with a null id is sent as -1, and the third argument is always true.
        connector.connect(
            it.isConnected,
            it.dataSource.id ?: -1,
            true,
            it.webView,
            it.callback
        )
    }

    /**
     * A token failure is logged and reported to the callback in the params (no response: code -1).
     */
    private fun onTokenError(
        garlerexParams: GarlerexConnectorParams,
        it: Throwable
    ) {
        Log.e(garlerexParams.getClassTag(), "Garlerex token retrieve error: ${it.localizedMessage}")
        garlerexParams.callback.onError(null, null, -1, it.localizedMessage)
    }

    private fun getToken(
        connector: CoreConnector
    ): String {
        // A null token makes the !! throw NullPointerException inside fromCallable, so it reaches
        // onTokenError like any other fetch failure.
        return connector.fetchAccessToken()!!
    }
}
