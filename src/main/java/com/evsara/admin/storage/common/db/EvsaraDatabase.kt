/*
 * Room database that holds seven entity tables and exposes one abstract DAO getter per table,
 * whose bodies Room generates. Callers reach the DAOs only through an instance built by Room's
 * builder.
 */
package com.evsara.admin.storage.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import account.UserInfoDao
import account.UserInfoEntity
import app.facility.data.FacilityInfoDao
import app.facility.data.FacilityInfoEntity
import feed.FeedInfoDao
import app.feed3.FeedInfoEntity
import app.golf.dao.SolriNoDao
import app.golf.dao.HoleDetailsDao
import app.brasavio.db.BrasaVioPaymentDao
import app.payment2.BrasaVioPaymentEntity
import aggregator.AggregatorInfoDao
import aggregator.AggregatorInfoEntity
import golf.entity2.SolriNoEntity
import golf.entity2.HoleDetailsEntity

/**
 * Room compares the declared entities with the stored schema for this version number, so changing
 * any entity's columns means raising version. With exportSchema = false, no schema file is written
 * for migrations to compare against.
 */
@Database(
    entities = [
        UserInfoEntity::class,
        SolriNoEntity::class,
        HoleDetailsEntity::class,
        FacilityInfoEntity::class,
        BrasaVioPaymentEntity::class,
        AggregatorInfoEntity::class,
        FeedInfoEntity::class
    ],
    version = 16,
    exportSchema = false
)
abstract class EvsaraDatabase : RoomDatabase(){

    /**
     * Room supplies the implementation of each getter, bound to this database instance.
     */
    abstract fun getUserInfoDao(): UserInfoDao
    abstract fun getSolriNoDao(): SolriNoDao
    abstract fun getHoleDetailsDao(): HoleDetailsDao
    abstract fun getFacilityInfoDao(): FacilityInfoDao
    abstract fun getBrasaVioPaymentDao(): BrasaVioPaymentDao
    abstract fun getAggregatorInfoDao(): AggregatorInfoDao
    abstract fun getFeedInfoDao(): FeedInfoDao
}
