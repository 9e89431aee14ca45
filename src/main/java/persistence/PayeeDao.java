/*
 * Room DAO for PayeeEntity rows extending the generic DAO. observeAll follows the table as a Flow.
 * getAll and getById read once inside a transaction, and deleteAll and deleteById remove rows. All
 * but observeAll are suspend functions in Java form that take a Continuation and return Object.
 */
package persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.entity.PayeeEntity;

import app.storage.dao.GenericDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface PayeeDao extends GenericDao<PayeeEntity> {

    /**
     * A new list is emitted each time the PayeeEntity table changes.
     */
    @NotNull
    @Query(value = "select * from PayeeEntity")
    @Transaction
    Flow<List<PayeeEntity>> observeAll();

    @Nullable
    @Query(value = "select * from PayeeEntity")
    @Transaction
    Object getAll(@NotNull Continuation<? super List<PayeeEntity>> continuation);

    /**
     * At most one row comes back; no match gives null.
     */
    @Nullable
    @Query(value = "select * from PayeeEntity where id like :id limit 1")
    @Transaction
    Object getById(int i, @NotNull Continuation<? super PayeeEntity> continuation);

    /**
     * Clears the whole table in one statement; Unit only signals completion.
     */
    @Nullable
    @Query(value = "delete from PayeeEntity")
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query(value = "delete from PayeeEntity where id like :id")
    Object deleteById(int i, @NotNull Continuation<? super Unit> continuation);

}
