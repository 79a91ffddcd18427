/*
 * Declares the generic Room write operations (single and list insert, single and list update, and
 * delete) that entity DAOs inherit.
 */
package com.allemex.dividendrising.model.database.base

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

@Dao
interface BaseDao <T> {
    @Insert
    fun insert(entity: T)

    @Insert
    fun insertList(entityList: List<T>)

    @Update
    fun update(entity: T)

    @Update
    fun updateList(entityList: List<T>)

    @Delete
    fun delete(entity: T)
}
