package payment.dao;

import app.marker.Continuation;

import app.payment.model.PaymentSourceEntity;

import flow.Flow;

import nullness.CheckForNull;
import nullness.NotNull;

import database.Dao;
import database.Query;
import database.Transaction;

import lang.Unit;

import dao.BaseDao;

@Dao
public interface PaymentSourceDao extends BaseDao<PaymentSourceEntity> {

    /**
     * Reads with limit 1 and no order by, so which row counts as first is not fixed.
     */
    @CheckForNull
    @Transaction
    @Query("select * from PaymentSourceEntity limit 1")
    Object getFirstPaymentSource(@NotNull Continuation<? super PaymentSourceEntity> continuation);

    /**
     * Removes every row with no filter, so an empty table is not an error.
     */
    @CheckForNull
    @Query("delete from PaymentSourceEntity")
    Object deleteAllPaymentSources(@NotNull Continuation<? super Unit> continuation);

    /**
     * Same query as the one-shot read, but returned as a Flow the caller collects.
     */
    @Transaction
    @Query("select * from PaymentSourceEntity limit 1")
    @NotNull
    Flow<PaymentSourceEntity> observeFirstPaymentSource();

}
