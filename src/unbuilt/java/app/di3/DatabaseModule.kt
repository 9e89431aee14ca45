package app.di3

import aggregator.AggregatorInfoDao
import android.content.Context
import app.facility.data.FacilityInfoDao
import app.feed3.FeedInfoDao
import app.golf.dao.SolriNoDao
import app.golf.dao.HoleDetailsDao
import app.brasavio.db.BrasaVioPaymentDao
import com.evsara.admin.storage.common.db.EvsaraDatabase
import customer.CustomerDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import x9.w1_2

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    /**
     * Singleton scope means every DAO below comes from this one database instance, built with the
     * "EvsaraDb" name.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): EvsaraDatabase =
        w1_2.a(context, EvsaraDatabase::class.java, "EvsaraDb")
            .n()
            .f()

    /**
     * Dagger picks these bindings by return type, not method name, and leaves them unscoped, so
     * each injection asks the shared database again.
     */
    @Provides
    fun provideSessionDao(database: EvsaraDatabase): AggregatorInfoDao {
        return database.aggregatorInfoDao()
    }

    @Provides
    fun provideTelemetryDao(database: EvsaraDatabase): SolriNoDao {
        return database.solriNoDao()
    }

    @Provides
    fun provideEventDao(database: EvsaraDatabase): FacilityInfoDao {
        return database.facilityInfoDao()
    }

    @Provides
    fun provideCacheDao(database: EvsaraDatabase): FeedInfoDao {
        return database.feedInfoDao()
    }

    @Provides
    fun provideConfigDao(database: EvsaraDatabase): BrasaVioPaymentDao {
        return database.brasaVioPaymentDao()
    }

    @Provides
    fun provideSyncDao(database: EvsaraDatabase): HoleDetailsDao {
        return database.holeDetailsDao()
    }

    @Provides
    fun provideLogDao(database: EvsaraDatabase): CustomerDao {
        return database.customerDao()
    }
}
