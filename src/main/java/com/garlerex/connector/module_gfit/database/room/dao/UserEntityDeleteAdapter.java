/*
 * Supplies the DELETE statement and its binding that UserEntityDAO_Impl uses to remove a
 * UserEntity by its access token.
 */
package com.garlerex.connector.module_gfit.database.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlerex.connector.module_gfit.database.room.data.UserEntity;

public final class UserEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<UserEntity> {
   @Override
   public void bind(SupportSQLiteStatement stmt, UserEntity value) {
      if (value.getAccessToken() == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, value.getAccessToken());
      }

   }

   public UserEntityDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `UserEntity` WHERE `accessToken` = ?";
   }
}
