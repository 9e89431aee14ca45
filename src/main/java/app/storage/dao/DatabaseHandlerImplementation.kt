/*
 * Offers two ways to wipe stored data: clearSessionTables empties five tables one after another
 * through their DAOs, while clearDatabase clears all tables in a single call on the database
 * object.
 */
package app.storage.dao

import com.evsara.admin.storage.common.db.EvsaraDatabase
import aggregator.AggregatorInfoDao
import app.facility.data.FacilityInfoDao
import app.brasavio.db.BrasaVioPaymentDao
import javax.inject.Inject
import account.UserInfoDao
import feed.FeedInfoDao
import database.DatabaseHandler

class DatabaseHandlerImplementation @Inject constructor(
    val database: EvsaraDatabase,
    val customerDao: UserInfoDao,
    val facilityInfoDao: FacilityInfoDao,
    val aggregatorInfoDao: AggregatorInfoDao,
    val feedInfoDao: FeedInfoDao,
    val paymentDao: BrasaVioPaymentDao
) : DatabaseHandler {

    /**
     * The deletes run in sequence, so if one throws, the tables after it keep their rows.
     */
    override suspend fun clearSessionTables() {
        customerDao.deleteAll()
        facilityInfoDao.clearAll()
        aggregatorInfoDao.deleteAll()
        feedInfoDao.deleteAll()
        paymentDao.clearAll()
    }

    override fun clearDatabase() {
        database.clearAllTables()
    }
}
