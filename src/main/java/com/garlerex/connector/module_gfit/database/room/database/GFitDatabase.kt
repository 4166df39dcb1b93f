/*
 * Opens a shared encrypted Room database holding UserEntity rows. getDatabase builds it on the
 * first call, with SQLCipher's SupportFactory keyed by the passphrase bytes, and caches it. Later
 * calls return that cached instance whatever passphrase or name they pass. Converters store each
 * data type list as JSON text in a single column.
 */
package com.garlerex.connector.module_gfit.database.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.database.room.dao.UserEntityDAO
import com.garlerex.connector.module_gfit.database.room.data.UserEntity
import net.sqlcipher.database.SupportFactory

@Database(entities = [UserEntity::class], version = 1)
@TypeConverters(GFitDatabase.Converters::class)
abstract class GFitDatabase : RoomDatabase() {

    abstract fun userEntityDAO(): UserEntityDAO

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance that another thread has stored.
         */
        @Volatile
        private var INSTANCE: GFitDatabase? = null
        fun getDatabase(context: Context, passphrase: String, database: String): GFitDatabase {
            return INSTANCE ?: synchronized(GFitDatabase::class) {
                // Check again under the lock so only one instance is ever built
                INSTANCE ?: run {
                    // Uses the application context so the cached instance keeps no shorter-lived
                    // context alive.
                    val instance = Room
                        .databaseBuilder(
                            context.applicationContext,
                            GFitDatabase::class.java,
                            database
                        )
                        .openHelperFactory(SupportFactory(passphrase.toByteArray()))
                        .build()
                    INSTANCE = instance
                    instance
                }
            }
        }

    }

    class Converters {
        @TypeConverter
        fun toDataTypes(value: String): List<GFitDataType> {
            // Reads a JSON array, so two encoded entries give a two-element list.
            return Gson().fromJson(value, Array<GFitDataType>::class.java).toList()
        }

        @TypeConverter
        fun fromDataTypes(list: List<GFitDataType>?): String {
            return Gson().toJson(list)
        }
    }

}
