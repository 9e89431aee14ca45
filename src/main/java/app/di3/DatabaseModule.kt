/*
 * Hilt module in the singleton component that builds one Room database, hands out its DAOs and
 * binds the database handler. Because of fallbackToDestructiveMigration, a schema version change
 * with no migration drops and recreates the tables, and their stored rows are lost. The DAO
 * providers are unscoped, so Hilt may call them on each injection. Every one of them still reads
 * from the single database instance. DatabaseHandler requests receive
 * DatabaseHandlerImplementation, so that class must itself be injectable.
 */
package app.di3

import aggregator.AggregatorInfoDao
import android.content.Context
import app.facility.data.FacilityInfoDao
import feed.FeedInfoDao
import app.golf.dao.SolriNoDao
import app.golf.dao.HoleDetailsDao
import app.brasavio.db.BrasaVioPaymentDao
import com.evsara.admin.storage.common.db.EvsaraDatabase
import account.UserInfoDao
import dagger.Module
import app.storage.dao.DatabaseHandlerImplementation
import database.DatabaseHandler
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import androidx.room.Room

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
        Room.databaseBuilder(context, EvsaraDatabase::class.java, "EvsaraDb")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Hilt matches providers by return type, not by method name, so this supplies
     * AggregatorInfoDao; the same holds for each provider below.
     */
    @Provides
    fun provideSessionDao(database: EvsaraDatabase): AggregatorInfoDao {
        return database.getAggregatorInfoDao()
    }

    @Provides
    fun provideTelemetryDao(database: EvsaraDatabase): SolriNoDao {
        return database.getSolriNoDao()
    }

    @Provides
    fun provideEventDao(database: EvsaraDatabase): FacilityInfoDao {
        return database.getFacilityInfoDao()
    }

    @Provides
    fun provideCacheDao(database: EvsaraDatabase): FeedInfoDao {
        return database.getFeedInfoDao()
    }

    @Provides
    fun provideConfigDao(database: EvsaraDatabase): BrasaVioPaymentDao {
        return database.getBrasaVioPaymentDao()
    }

    @Provides
    fun provideSyncDao(database: EvsaraDatabase): HoleDetailsDao {
        return database.getHoleDetailsDao()
    }

    @Provides
    fun provideLogDao(database: EvsaraDatabase): UserInfoDao {
        return database.getUserInfoDao()
    }

    /**
     * The binding returns the injected implementation unchanged. Any scope it has comes from
     * DatabaseHandlerImplementation itself, not from this method.
     */
    @Provides
    fun provideDatabaseHandler(handler: DatabaseHandlerImplementation): DatabaseHandler = handler
}
