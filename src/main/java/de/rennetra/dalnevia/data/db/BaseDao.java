/*
 * Declares one generic insert that Room implements for each DAO's entity type T.
 */
package de.rennetra.dalnevia.data.db;

import androidx.room.Insert;

public interface BaseDao<T> {

    @Insert
    void insert(T data);

}
