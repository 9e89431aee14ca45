/*
 * Room data-access interface for CustomerEntity that adds, to the operations inherited from
 * GenericDao, a stream and a suspending read of one row plus a suspending delete of every row.
 */
package app.customer2;

import androidx.room.Dao;
import androidx.room.Query;

import app.storage.dao.GenericDao;

import app.customer3.CustomerEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.Transaction;

@Dao
public interface CustomerDao extends GenericDao<CustomerEntity> {

    // SELECT
    @NotNull
    @Transaction
    @Query("select * from CustomerEntity limit 1")
    Flow<CustomerEntity> observeFirstCustomer();

    /**
     * One-shot suspending form of the same query; Room resumes the continuation with the row.
     */
    @Nullable
    @Transaction
    @Query(value = "select * from CustomerEntity limit 1")
    Object getFirstCustomer(@NotNull Continuation<? super CustomerEntity> $completion);

    // DELETE
    @Nullable
    @Query(value = "delete from CustomerEntity")
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);
}
