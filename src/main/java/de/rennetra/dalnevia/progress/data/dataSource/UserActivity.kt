/*
 * Room entity that stores one JSON string per title; because title is the primary key, each title
 * has one row.
 */
package de.rennetra.dalnevia.progress.data.dataSource

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserActivity(
    @PrimaryKey val title: String,
    val JsonValue: String
){
    override fun toString(): String ="UserActivity(title=$title, JsonValue=$JsonValue)"
}
