/*
 * Room insertion adapter that writes one EpochEntity row: createQuery gives an insert with twelve
 * placeholders, and bind fills them in column order. Both timestamps and dateValue go through the
 * converters reached via the DAO implementation field. Booleans become 1 or 0, and nullable values
 * bind as SQL NULL.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlerex.connector.commons.db.room.data.EpochEntity;

public final class EpochEntityInsertionAdapter extends EntityInsertionAdapter {
  /**
   * Must be set, with its converters, before bind runs, because bind dereferences both.
   */
  public EpochEntityDAO_Impl __EpochEntityDAO_Impl;

  protected EpochEntityInsertionAdapter() {
    super(null);
  }

  @Override
  public String createQuery() {
    // nullif turns a row id of 0 into NULL, so SQLite assigns the next id; a constraint violation
    // aborts the insert.
    return "INSERT OR ABORT INTO `EpochEntity` (`userId`,`startTimestamp`,`endTimestamp`,`dataSourceType`,`type`,`valueType`,`doubleValue`,`longValue`,`booleanValue`,`dateValue`,`stringValue`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object item) {
    EpochEntity value = (EpochEntity) item;
    // A null userId also aborts the insert, since that column is NOT NULL.
    if (value.getUserId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserId());
    }

    final Long startConverted;
    // startTimestamp is NOT NULL in the schema, so a null conversion here aborts the insert, while
    // endTimestamp below may be NULL.
    startConverted = __EpochEntityDAO_Impl.__converters.dateToLong(value.getStartTimestamp());
    if (startConverted == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, startConverted);
    }

    final Long endConverted;
    endConverted = __EpochEntityDAO_Impl.__converters.dateToLong(value.getEndTimestamp());
    if (endConverted == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, endConverted);
    }
    stmt.bindLong(4, value.getDataSourceType());
    stmt.bindLong(5, value.getType());
    stmt.bindLong(6, value.getValueType());
    if (value.getDoubleValue() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindDouble(7, value.getDoubleValue());
    }
    if (value.getLongValue() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getLongValue());
    }

    final Integer booleanConverted;
    if (value.getBooleanValue() == null) {
      booleanConverted = null;
    } else {
      // true binds 1, false binds 0, and null stays NULL.
      booleanConverted = value.getBooleanValue() ? 1 : 0;
    }
    if (booleanConverted == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, booleanConverted);
    }

    final Long dateValueConverted;
    dateValueConverted = __EpochEntityDAO_Impl.__converters.dateToLong(value.getDateValue());
    if (dateValueConverted == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, dateValueConverted);
    }
    if (value.getStringValue() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getStringValue());
    }
    stmt.bindLong(12, value.getRowId());
  }
}
