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
 * Only Date-to-Long is declared here, so reading a Date column back needs a matching Long-to-Date
 * converter.
 */
@TypeConverters(CommonsDatabase.Converters::class)
abstract class CommonsDatabase : RoomDatabase() {
    class Converters {
        @TypeConverter
        fun dateToLong(date: Date?): Long? {
            // Stores milliseconds since the epoch; a null Date stays a null column value.
            return date?.time
        }
    }

    companion object
}
