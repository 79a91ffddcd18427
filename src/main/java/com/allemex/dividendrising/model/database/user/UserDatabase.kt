/*
 * Holds one process-wide Room database for user rows, stored in user.db and built on first
 * request, and hands out its DAO.
 */
package com.allemex.dividendrising.model.database.user

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [UserEntity::class], version = 1)
abstract class UserDatabase : RoomDatabase() {

    abstract fun dao(): UserDao

    companion object {
        const val TABLE_NAME = "user"
        private const val DB_NAME = "user.db"
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: UserDatabase? = null

        fun getInstance(context: Context): UserDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each building a database.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context,
                        UserDatabase::class.java,
                        DB_NAME
                    ).build()
                }
            }

            // Non-null here because one of the two checks above has set it.
            return INSTANCE!!
        }
    }
}
