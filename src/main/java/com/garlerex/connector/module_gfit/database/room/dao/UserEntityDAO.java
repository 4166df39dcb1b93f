/*
 * Declares the Room operations for storing, changing, removing and finding UserEntity rows, each
 * row identified by its access token.
 */
package com.garlerex.connector.module_gfit.database.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garlerex.connector.module_gfit.database.room.data.UserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserEntityDAO {
   @Insert
   void insert(@NotNull UserEntity userEntity);

   @Update
   void update(@NotNull UserEntity userEntity);

   @Delete
   void delete(@NotNull UserEntity userEntity);

   /**
    * Returns null when no row has the given token, and at most one row can match because the token
    * is the table's primary key.
    */
   @Query("SELECT * FROM UserEntity WHERE accessToken = (?)")
   @Nullable
   UserEntity findByAccessToken(@NotNull String accessToken);
}
