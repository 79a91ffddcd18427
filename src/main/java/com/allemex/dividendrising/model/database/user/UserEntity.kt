/*
 * Room row for the user table, whose id SQLite assigns when the row is inserted with a null id.
 */
package com.allemex.dividendrising.model.database.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserDatabase.TABLE_NAME)
data class UserEntity(
    @field:PrimaryKey(autoGenerate = true)
    val id: Long?,

    var name: String,
    var description: String,

    var creationDate: Long
)
