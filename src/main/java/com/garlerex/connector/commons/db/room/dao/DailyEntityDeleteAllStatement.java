/*
 * Shared Room statement whose query empties the DailyEntity table while keeping the table itself.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.SharedSQLiteStatement;

public final class DailyEntityDeleteAllStatement extends SharedSQLiteStatement {

  protected DailyEntityDeleteAllStatement() {
    super(null);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM DailyEntity";
  }
}
