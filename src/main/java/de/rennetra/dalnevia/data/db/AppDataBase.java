/*
 * Declares the Room database, which holds one entity, UserActivity, at schema version 1 and does
 * not export its schema, and exposes its UserActivityDao through an abstract getter that the
 * subclass implements.
 */
package de.rennetra.dalnevia.data.db;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import de.rennetra.dalnevia.progress.data.dataSource.UserActivity;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;

import org.jetbrains.annotations.NotNull;

@Database(entities = {UserActivity.class}, version = 1, exportSchema = false)
@StabilityInferred(parameters = 0)
public abstract class AppDataBase extends RoomDatabase {

    @NotNull
    public abstract UserActivityDao getUserActivityDao();
}
