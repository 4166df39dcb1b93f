/*
 * Keeps the chosen wearable DataSource in SharedPreferenceManager: setDataSource and get forward
 * to it directly, so null can go in and come out.
 */
package de.rennetra.dalnevia.wearable.utils

import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.model.DataSource

class ConnectedWearableDataSourceImpl(
    private val preferenceManager: SharedPreferenceManager
) : ConnectedWearableDataSource {

    override fun setDataSource(dataSource: DataSource?) {
        preferenceManager.setDataSource(dataSource)
    }

    override fun get(): DataSource? {
        return preferenceManager.getDataSource()
    }
}
