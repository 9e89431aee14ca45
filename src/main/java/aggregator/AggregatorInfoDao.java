/*
 * Declares the aggregator table's own queries beside GenericDao's writes: a whole row by id, the
 * timezone alone, and clearing the table.
 */
package aggregator;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.storage.dao.GenericDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

@Dao
public interface AggregatorInfoDao extends GenericDao<AggregatorInfoEntity> {
    @Nullable
    @Transaction
    @Query("select * from AggregatorInfoEntity where id like :id limit 1")
    Object findById(int id, Continuation<? super AggregatorInfoEntity> continuation);

    /**
     * Null when no row has that id, or when its timezone is NULL.
     */
    @Nullable
    @Transaction
    @Query("select timezone from AggregatorInfoEntity where id like :id limit 1")
    Object getTimezone(int id, Continuation<? super String> continuation);

    /**
     * Removes every row, whatever its id.
     */
    @Query("delete from AggregatorInfoEntity")
    Object deleteAll(Continuation<? super Unit> continuation);
}
