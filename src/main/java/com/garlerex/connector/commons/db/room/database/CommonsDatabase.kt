package com.garlerex.connector.commons.db.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.garlerex.connector.commons.db.room.data.DailyEntity
import com.garlerex.connector.commons.db.room.data.EpochEntity
import java.util.Date

/**
 * Schema version 1 with no exported schema, so any entity change needs a version bump and a
 * migration.
 */
@Database(
    entities = [
        EpochEntity::class,
        DailyEntity::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Date-to-Long and the matching Long-to-Date converter are declared here, so Date columns can be
 * written and read back.
 */
@TypeConverters(CommonsDatabase.Converters::class)
abstract class CommonsDatabase : RoomDatabase() {
    class Converters {
        @TypeConverter
        fun dateToLong(date: Date?): Long? {
            // Stores milliseconds since the epoch; a null Date stays a null column value.
            return date?.time
        }

        @TypeConverter
        fun longToDate(value: Long?): Date? {
            // Reads milliseconds since the epoch; a null column value stays a null Date.
            return value?.let { Date(it) }
        }
    }

    companion object
}
