/*
 * Room adapter that deletes one DailyEntity by primary key: createQuery supplies the statement,
 * and bind fills its single placeholder.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlerex.connector.commons.db.room.data.DailyEntity;

public final class DailyEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {

  protected DailyEntityDeletionAdapter() {
    super(null);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `DailyEntity` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object item) {
    // The row id fills placeholder 1, so an id that matches no row deletes nothing.
    stmt.bindLong(1, ((DailyEntity) item).getRowId());
  }
}
