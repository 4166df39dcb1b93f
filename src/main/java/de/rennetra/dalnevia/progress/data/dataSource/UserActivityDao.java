package de.rennetra.dalnevia.progress.data.dataSource;

import androidx.room.Dao;
import androidx.room.Query;

import de.rennetra.dalnevia.data.db.BaseDao;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO for the cached UserActivity rows, each holding a title and a JSON string.
 */
@Dao
public interface UserActivityDao extends BaseDao<UserActivity> {

    @Query("DELETE  FROM UserActivity")
    void deleteAll();

    /**
     * Although marked NotNull, the implementation returns null when no row matches or the stored
     * value is null.
     */
    @NotNull
    @Query("SELECT JsonValue FROM UserActivity WHERE title =?")
    String getJsonValueByTitle(@NotNull String title);
}
