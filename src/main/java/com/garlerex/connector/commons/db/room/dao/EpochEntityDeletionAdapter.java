/*
 * Room adapter that deletes one EpochEntity by primary key: createQuery supplies the statement,
 * and bind fills its single placeholder.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlerex.connector.commons.db.room.data.EpochEntity;

public final class EpochEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {

  protected EpochEntityDeletionAdapter() {
    super(null);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `EpochEntity` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object item) {
    // The row id fills placeholder 1, so an id that matches no row deletes nothing.
    stmt.bindLong(1, ((EpochEntity) item).getRowId());
  }
}
