/*
 * Room DAO interface for EpochEntity that declares no query methods.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.Dao;

@Dao
public interface EpochEntityDAO {

}
