/*
 * DAO implementation whose converters field is read by the insertion adapter to turn dates into
 * longs; it reports no required converter classes.
 */
package com.garlerex.connector.commons.db.room.dao;

import com.garlerex.connector.commons.db.room.database.CommonsDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public final class EpochEntityDAO_Impl implements EpochEntityDAO {
  public CommonsDatabase.Converters __converters;

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
