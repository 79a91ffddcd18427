/*
 * Wraps the user DAO so callers can observe all users as LiveData and insert users off the main
 * thread.
 */
package com.allemex.dividendrising.model.database.user

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData

class UserRepository(context: Context) {
    // lazy will run the init on the first access.

    private val dao: UserDao by lazy {
        UserDatabase.getInstance(context).dao()
    }

    /**
     * Built only once, so every call to selectAllUsers returns the same observable query.
     */
    private val allUsers: LiveData<List<UserEntity>> by lazy {
        dao.selectUsers()
    }

    fun insertUser(user: UserEntity) {
        InsertAsyncTask(dao).execute(user)
    }

    fun selectAllUsers(): LiveData<List<UserEntity>> {
        return allUsers
    }

    companion object {
        /**
         * Room rejects queries on the main thread by default, so the insert runs in
         * doInBackground, and only the first argument is inserted.
         */
        private class InsertAsyncTask(private val dao: UserDao) : AsyncTask<UserEntity, Void, Unit>() {
            override fun doInBackground(vararg params: UserEntity) {
                dao.insert(params[0])
            }
        }
    }
}
