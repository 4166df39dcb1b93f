/*
 * Shared Room statement whose query empties the EpochEntity table while keeping the table itself.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.SharedSQLiteStatement;

public final class EpochEntityDeleteAllStatement extends SharedSQLiteStatement {

  protected EpochEntityDeleteAllStatement() {
    super(null);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM EpochEntity";
  }
}
