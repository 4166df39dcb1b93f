/*
 * Room entity holding one daily DynamicValue row: a user, a calendar Date, the dataSourceType,
 * type and valueType codes, and nullable value slots of several kinds.
 */
package com.garlerex.connector.commons.db.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlerex.connector.sdk.model.data.DynamicValue
import java.util.Date

@Entity
class DailyEntity : DynamicValue {
    @PrimaryKey
    var rowId: Int = 0
    override lateinit var userId: String
    lateinit var date: Date
    override var dataSourceType: Int = 0
    override var type: Int = 0
    override var valueType: Int = 0
    override var doubleValue: Double? = null
    override var longValue: Long? = null
    override var booleanValue: Boolean? = null
    override var dateValue: Date? = null
    override var stringValue: String? = null
}
