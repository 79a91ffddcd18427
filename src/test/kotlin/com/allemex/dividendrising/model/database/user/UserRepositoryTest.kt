/*
 * Inserts one user through UserRepository and reads it back from the repository's observed list of
 * all users. resetAppSingletons runs both before and after each test, so each test starts from an
 * empty database and leaves none behind.
 */
package com.allemex.dividendrising.model.database.user

import com.allemex.dividendrising.resetAppSingletons
import com.allemex.dividendrising.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @Before
    @After
    fun freshDatabase() = resetAppSingletons()

    @Test
    fun insertedUserIsSelected() {
        val repository = UserRepository(RuntimeEnvironment.getApplication())
        val users = repository.selectAllUsers()
        // An empty observer keeps the LiveData active so that its value is filled in.
        users.observeForever { }

        repository.insertUser(UserEntity(null, "Mina", "Long-term dividend holder", 1_700_000_000_000L))
        waitUntil(message = "user row") { !users.value.isNullOrEmpty() }

        // single() also proves that exactly one row exists; the id is null on insert and assigned
        // by the database.
        val user = users.value!!.single()
        assertNotNull(user.id)
        assertEquals(UserEntity(user.id, "Mina", "Long-term dividend holder", 1_700_000_000_000L), user)
    }
}
