/*
 * Implements the UserEntity DAO over a RoomDatabase by running fixed SQL statements. The
 * constructor builds one adapter each for insert, update and delete. Each adapter binds the
 * entity's access token and its data type list into its statement, with the list turned into a
 * single string by the shared Converters instance. The write methods wrap one adapter call in a
 * database transaction. The lookup binds the token, reads at most the first row and converts the
 * stored string back into a list.
 */
package com.garlerex.connector.module_gfit.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlerex.connector.module_gfit.data.GFitDataType;
import com.garlerex.connector.module_gfit.database.room.data.UserEntity;
import com.garlerex.connector.module_gfit.database.room.database.GFitDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEntityDAO_Impl implements UserEntityDAO {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Converts List<GFitDataType> to the stored text form and back, and is used by both write
  // adapters and by findByAccessToken.
  public final GFitDatabase.Converters __converters = new GFitDatabase.Converters();

  public final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  public final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a token that already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `UserEntity` (`accessToken`,`dataTypes`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
        final String _tmp;
        _tmp = __converters.fromDataTypes(value.getDataTypes());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUserEntity = new UserEntityDeleteAdapter(__db);
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The new key and the matched key both come from the same token, so an update only
        // rewrites dataTypes of the row already holding that token. If no row holds it, nothing
        // changes.
        return "UPDATE OR REPLACE `UserEntity` SET `accessToken` = ?,`dataTypes` = ? WHERE `accessToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
        final String _tmp;
        _tmp = __converters.fromDataTypes(value.getDataTypes());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessToken());
        }
      }
    };
  }

  // Reports that this DAO needs no extra type converters, and GFitDatabase_Impl returns it from
  // getRequiredTypeConverters.
  public static List<Class<?>> emptyTypeList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserEntity userEntity) {
    // Rejects use from inside a suspending transaction, then runs the insert in its own
    // transaction. setTransactionSuccessful must come before endTransaction or the row is rolled
    // back, as it also is when insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose token matches the entity's, and the entity's other fields are not
      // used.
      __deletionAdapterOfUserEntity.handle(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserEntity findByAccessToken(final String accessToken) {
    final String _sql = "SELECT * FROM UserEntity WHERE accessToken = (?)";
    // Borrows a pooled query with one argument slot, which release() hands back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks either column, rather than reading a wrong index.
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfDataTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTypes");
      final UserEntity _result;
      // Only the first row is read, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataTypes);
        }
        final List<GFitDataType> _tmpDataTypes;
        // Rebuilds the list from the stored text, and a null column value is passed to the
        // converter as null.
        _tmpDataTypes = __converters.toDataTypes(_tmp);
        _result = new UserEntity(_tmpAccessToken,_tmpDataTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when reading or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}
