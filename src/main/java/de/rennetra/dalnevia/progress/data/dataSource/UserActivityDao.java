package de.rennetra.dalnevia.progress.data.dataSource;

import androidx.room.Dao;
import androidx.room.Query;

import de.rennetra.dalnevia.data.db.BaseDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for the cached UserActivity rows, each holding a title and a JSON string.
 */
@Dao
public interface UserActivityDao extends BaseDao<UserActivity> {

    @Query("DELETE  FROM UserActivity")
    void deleteAll();

    /**
     * Null when no row matches or the stored value is null.
     */
    @Nullable
    @Query("SELECT JsonValue FROM UserActivity WHERE title =?")
    String getJsonValueByTitle(@NotNull String title);
}
