/*
 * Reads the first PendingReservationEntity row, as a Flow or as one suspend read, and can empty
 * the table.
 */
package app.booking.dao;

import androidx.room.Dao;
import androidx.room.Query;
import app.booking.details.PendingReservationEntity;
import app.storage.dao.GenericDao;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.room.Transaction;

/**
 * Room access to the PendingReservationEntity table.
 */
@Dao
public interface PendingReservationDao extends GenericDao<PendingReservationEntity> {
    /**
     * There is no order by, so when several rows exist SQLite decides which one limit 1 returns.
     */
    @Transaction
    @Query("select * from PendingReservationEntity limit 1")
    @NotNull
    public Flow<PendingReservationEntity> observeFirst();

    @Transaction
    @Query("select * from PendingReservationEntity limit 1")
    @Nullable
    public Object findFirst(
        final @NotNull Continuation<? super PendingReservationEntity> continuation
    );


    /**
     * Clears every row, so the next read finds none.
     */
    @Query("delete from PendingReservationEntity")
    @Nullable
    public Object deleteAll(final @NotNull Continuation<? super Unit> continuation);
}
