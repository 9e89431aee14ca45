/*
 * Checks the Room database built in memory: that it is Room's generated class, that the aggregator
 * DAO's write extension replaces an existing row with a later write of the same id, and that
 * clearSessionTables empties the user and aggregator tables. Each test gets a fresh database,
 * which close() shuts after it.
 */
package com.evsara.admin.storage

import account.UserInfoEntity
import aggregator.AggregatorInfoEntity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.storage.dao.DatabaseHandlerImplementation
import app.storage.dao.write
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.evsara.admin.storage.common.db.EvsaraDatabase_Impl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvsaraDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EvsaraDatabase::class.java).build()

    /**
     * Expression body: the function returns the Unit from database.close().
     */
    @After fun close() = database.close()

    /**
     * runBlocking lets the suspending DAO calls run in a plain JUnit test.
     */
    @Test fun opensThroughTheGeneratedImplAndRoundTripsAnAggregator() = runBlocking {
        assertTrue(database is EvsaraDatabase_Impl)
        val dao = database.getAggregatorInfoDao()
        // The first write has a null key; the second sets "key" and a new name.
        dao.write(AggregatorInfoEntity(4, "North", "#00ff00", "Europe/Oslo", "logo.png", "help@example.org", null, 1))
        // A second write of the same id is ignored by the insert and lands through update.
        dao.write(AggregatorInfoEntity(4, "North links", "#00ff00", "Europe/Oslo", "logo.png", "help@example.org", "key", 2))

        // Both the name and the key come from the second write, so the whole row was replaced.
        assertEquals("North links", dao.findById(4)?.name)
        assertEquals("key", dao.findById(4)?.getStreamKey)
        assertEquals("Europe/Oslo", dao.getTimezone(4))
        // An id that was never written reads back as null.
        assertNull(dao.findById(5))
    }

    @Test fun logOutClearsTheSessionTables() = runBlocking {
        // Seeds one row in each of two session tables, so the test can check that both are
        // cleared.
        database.getUserInfoDao().write(UserInfoEntity("admin@example.org", "Ada", "Lane", "[]", "[]", "[]"))
        database.getAggregatorInfoDao().write(AggregatorInfoEntity(1, "South", "#000000", "UTC", "", "", null, 0))
        DatabaseHandlerImplementation(database, database.getUserInfoDao(), database.getFacilityInfoDao(),
            database.getAggregatorInfoDao(), database.getFeedInfoDao(), database.getBrasaVioPaymentDao()).clearSessionTables()

        // After clearing, the user table has no row to return and the aggregator lookup by id
        // finds none.
        assertNull(database.getUserInfoDao().getUserInfo())
        assertNull(database.getAggregatorInfoDao().findById(1))
    }
}
