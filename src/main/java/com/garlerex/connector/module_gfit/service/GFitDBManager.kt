/*
 * Stores, for each access token, the list of Google Fit data types in a database file named after
 * the tag. The constructor opens it with key material from KeychainAssistant. A failed open is
 * only logged and leaves the field null, so each public method tries to open it again first.
 * Writes run inside subscribeAsync, while findUserEntity runs its lookup directly in the calling
 * context.
 */
package com.garlerex.connector.module_gfit.service

import android.content.Context
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.database.room.data.UserEntity
import com.garlerex.connector.module_gfit.database.room.database.GFitDatabase
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.rx.subscribeAsync

internal class GFitDBManager(context: Context, tagSource: String? = "") {
    private val keychainAssistant: KeychainAssistant = KeychainAssistant(context)
    /**
     * Null until openDatabase succeeds, and still null after a failed attempt.
     */
    private var database: GFitDatabase? = null
    /**
     * Each tagSource gets its own file: "A" gives "GFitNativeDBA.db", and a null tag is written
     * into the template as "null", giving "GFitNativeDBnull.db".
     */
    private val dbName = "GFitNativeDB${tagSource}.db"

    init {
        openDatabase(context)
    }

    /**
     * Any Exception from getting the key material or opening the database is logged and swallowed,
     * so the field keeps its previous value.
     */
    private fun openDatabase(context: Context) {
        try {
            database = GFitDatabase.getDatabase(
                context, keychainAssistant.getKeyMaterial(), dbName
            )
        } catch (error: Exception) {
            Logger.logException(GFitDBManager::class.java.simpleName, error)
        }
    }

    /**
     * Works as an upsert keyed on accessToken: an unknown token gets a new entity inserted, and a
     * known one has its dataTypes overwritten and is updated.
     */
    fun storeUserData(context: Context, accessToken: String, dataTypes: List<GFitDataType>) {
        if (database == null) {
            openDatabase(context)
        }
        subscribeAsync {
            with(database) {
                // `this` is the nullable database, so a null database makes this null, and the
                // safe calls in the insert branch then do nothing as well.
                var userEntity: UserEntity? = this?.userEntityDAO()?.findByAccessToken(accessToken)
                if (userEntity == null) {
                    userEntity = UserEntity(accessToken, dataTypes)
                    database?.userEntityDAO()?.insert(userEntity)
                } else {
                    userEntity.dataTypes = dataTypes
                    database?.userEntityDAO()?.update(userEntity)
                }
            }
        }
    }

    /**
     * Does nothing when no entity matches the token.
     */
    fun deleteUserData(context: Context, accessToken: String) {
        if (database == null) {
            openDatabase(context)
        }
        subscribeAsync {
            with(database) {
                var userEntity: UserEntity? = this?.userEntityDAO()?.findByAccessToken(accessToken)
                if (userEntity != null) {
                    database?.userEntityDAO()?.delete(userEntity)
                }
            }
        }
    }

    /**
     * Returns null both when no entity matches and when the database still cannot be opened.
     */
    fun findUserEntity(context: Context, accessToken: String): UserEntity? {
        if (database == null) {
            openDatabase(context)
        }
        return database?.userEntityDAO()?.findByAccessToken(accessToken)
    }
}
