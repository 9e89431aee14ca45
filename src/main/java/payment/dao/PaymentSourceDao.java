/*
 * Room data access for the payment source table, which inherits its generic operations from
 * GenericDao. The two methods that take a Kotlin Continuation and return Object are the Java shape
 * of suspend functions. The Flow method gives a live stream of the same query.
 */
package payment.dao;

import kotlin.coroutines.Continuation;

import app.payment.model.PaymentSourceEntity;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import kotlin.Unit;

import app.storage.dao.GenericDao;

@Dao
public interface PaymentSourceDao extends GenericDao<PaymentSourceEntity> {

    /**
     * The query has limit 1 and no order by, so the database decides which row comes back; an
     * empty table yields null.
     */
    @Nullable
    @Transaction
    @Query("select * from PaymentSourceEntity limit 1")
    Object getFirstPaymentSource(@NotNull Continuation<? super PaymentSourceEntity> continuation);

    /**
     * Removes every row, and the completion arrives through the continuation as Unit.
     */
    @Nullable
    @Query("delete from PaymentSourceEntity")
    Object deleteAllPaymentSources(@NotNull Continuation<? super Unit> continuation);

    /**
     * Same query as getFirstPaymentSource, but Room re-runs it and emits again each time the table
     * changes.
     */
    @Transaction
    @Query("select * from PaymentSourceEntity limit 1")
    @NotNull
    Flow<PaymentSourceEntity> observeFirstPaymentSource();

}
