/*
 * Finds one BookingDetailsEntity by integer id, as a Flow that follows changes or as one suspend
 * read, and can empty the table.
 */
package app.booking.dao;

import androidx.room.Dao;
import androidx.room.Query;
import app.booking.details.BookingDetailsEntity;
import app.storage.dao.GenericDao;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.room.Transaction;

/**
 * Room access to the BookingDetailsEntity table.
 */
@Dao
public interface BookingDetailsDao extends GenericDao<BookingDetailsEntity> {
    /**
     * With no wildcard, like on an integer id matches only the same number, so 12 does not match
     * 112; limit 1 caps the result at one row.
     */
    @Transaction
    @Query("select * from BookingDetailsEntity where id like :id limit 1")
    @NotNull
    public Flow<BookingDetailsEntity> observeById(final int id);

    @Transaction
    @Query("select * from BookingDetailsEntity where id like :id limit 1")
    @Nullable
    public Object findById(
        final int id,
        final @NotNull Continuation<? super BookingDetailsEntity> continuation
    );

    /**
     * Removes every row, not just one id.
     */
    @Query("delete from BookingDetailsEntity")
    @Nullable
    public Object deleteAll(final @NotNull Continuation<? super Unit> continuation);
}
