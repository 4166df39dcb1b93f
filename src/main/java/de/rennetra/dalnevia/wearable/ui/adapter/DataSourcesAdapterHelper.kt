/*
 * Decides whether two data sources match by equal typeName; a null first source never matches any
 * source.
 */
package de.rennetra.dalnevia.wearable.ui.adapter

import de.rennetra.dalnevia.wearable.model.DataSource

class DataSourcesAdapterHelper {
    fun isSameType(source: DataSource?, dataSource: DataSource): Boolean {
        if (source == null) {
            return false
        }
        return source.typeName.equals(dataSource.typeName)
    }
}
