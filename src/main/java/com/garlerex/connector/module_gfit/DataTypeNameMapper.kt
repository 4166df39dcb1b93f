package com.garlerex.connector.module_gfit

import com.garlerex.connector.module_gfit.data.GFitDataType

/**
 * **Data Type Name Mapper**
 *
 * maps [GFitDataType] values to the name of their type
 */
val DATA_TYPE_NAME_MAPPER: (GFitDataType) -> String = { type: GFitDataType ->
    type.type.name
}
