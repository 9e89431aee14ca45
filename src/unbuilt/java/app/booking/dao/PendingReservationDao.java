package app.booking.dao;

import androidx.room.Dao;
import androidx.room.Query;
import app.booking.details.PendingReservationEntity;
import app.data.BaseDao;
import dv0.i_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import x9.i2_2;

/**
 * Room access to the PendingReservationEntity table.
 */
@Dao
public interface PendingReservationDao extends BaseDao<PendingReservationEntity> {
    /**
     * Limit 1 without ordering, so which row is emitted is not fixed when several exist.
     */
    @i2_2
    @Query("select * from PendingReservationEntity limit 1")
    @NotNull
    public i_2<PendingReservationEntity> observeFirst();

    /**
     * One-shot read of a single row; null when the table is empty.
     */
    @i2_2
    @Query("select * from PendingReservationEntity limit 1")
    @Nullable
    public Object findFirst(
        final @NotNull Continuation<? super PendingReservationEntity> continuation
    );


    /**
     * Drops all pending reservations at once.
     */
    @Query("delete from PendingReservationEntity")
    @Nullable
    public Object deleteAll(final @NotNull Continuation<? super Unit> continuation);
}
