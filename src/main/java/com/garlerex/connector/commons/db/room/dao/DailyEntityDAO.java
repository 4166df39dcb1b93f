/*
 * Room DAO interface for DailyEntity that declares no query methods.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.Dao;

@Dao
public interface DailyEntityDAO {

}
