/*
 * Declares the Room queries for the user table on top of the inherited base DAO.
 */
package com.allemex.dividendrising.model.database.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.allemex.dividendrising.model.database.base.BaseDao

@Dao
interface UserDao : BaseDao<UserEntity> {

    /**
     * WHERE 1 is always true, so every row is returned.
     */
    @Query("SELECT * FROM " + UserDatabase.TABLE_NAME + " WHERE 1")
    fun selectUsers(): LiveData<List<UserEntity>>
}
