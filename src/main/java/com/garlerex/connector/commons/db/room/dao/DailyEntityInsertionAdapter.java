/*
 * Room insertion adapter that writes one DailyEntity row: createQuery gives an insert with eleven
 * placeholders, and bind fills them in column order. Dates go through the converters reached via
 * the DAO implementation field. Booleans become 1 or 0, and nullable values bind as SQL NULL.
 */
package com.garlerex.connector.commons.db.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlerex.connector.commons.db.room.data.DailyEntity;

public final class DailyEntityInsertionAdapter extends EntityInsertionAdapter {
  /**
   * Must be set, with its converters, before bind runs, because bind dereferences both.
   */
  public DailyEntityDAO_Impl __DailyEntityDAO_Impl;

  protected DailyEntityInsertionAdapter() {
    super(null);
  }

  @Override
  public String createQuery() {
    // nullif turns a row id of 0 into NULL, so SQLite assigns the next id; a constraint violation
    // aborts the insert.
    return "INSERT OR ABORT INTO `DailyEntity` (`userId`,`day`,`dataSourceType`,`type`,`valueType`,`doubleValue`,`longValue`,`booleanValue`,`dateValue`,`stringValue`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object item) {
    DailyEntity value = (DailyEntity) item;
    // userId is NOT NULL in the schema, so binding null here makes the insert fail.
    if (value.getUserId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserId());
    }

    final Long dayConverted;
    dayConverted = __DailyEntityDAO_Impl.__converters.dateToLong(value.getDate());
    if (dayConverted == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, dayConverted);
    }
    stmt.bindLong(3, value.getDataSourceType());
    stmt.bindLong(4, value.getType());
    stmt.bindLong(5, value.getValueType());
    if (value.getDoubleValue() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindDouble(6, value.getDoubleValue());
    }
    if (value.getLongValue() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getLongValue());
    }
    final Integer booleanConverted;
    if (value.getBooleanValue() == null) {
      booleanConverted = null;
    } else {
      // true binds 1, false binds 0, and null stays NULL.
      booleanConverted = value.getBooleanValue() ? 1 : 0;
    }
    if (booleanConverted == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, booleanConverted);
    }
    final Long dateValueConverted;
    dateValueConverted = __DailyEntityDAO_Impl.__converters.dateToLong(value.getDateValue());
    if (dateValueConverted == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, dateValueConverted);
    }
    if (value.getStringValue() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getStringValue());
    }
    stmt.bindLong(11, value.getRowId());
  }
}
