/*
 * Room row keyed by its access token, with a changeable list of GFitDataType.
 */
package com.garlerex.connector.module_gfit.database.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlerex.connector.module_gfit.data.GFitDataType

@Entity
class UserEntity(
    @PrimaryKey val accessToken: String,
    var dataTypes: List<GFitDataType>
)
