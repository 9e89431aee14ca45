/*
 * Room access to the cached feed-info rows: find one row or only its timezone by id, and empty the
 * table; insert, update and delete come from GenericDao.
 */
package feed;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.feed3.FeedInfoEntity;
import app.storage.dao.GenericDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

@Dao
public interface FeedInfoDao extends GenericDao<FeedInfoEntity> {
    @Nullable
    @Transaction
    @Query("select * from FeedInfoEntity where id like :id limit 1")
    Object findById(int id, Continuation<? super FeedInfoEntity> continuation);

    /**
     * Null both when no row matches the id and when that row's timezone is null.
     */
    @Nullable
    @Transaction
    @Query("select timezone from FeedInfoEntity where id like :id limit 1")
    Object getTimezone(int id, Continuation<? super String> continuation);

    @Query("delete from FeedInfoEntity")
    Object deleteAll(Continuation<? super Unit> continuation);
}
