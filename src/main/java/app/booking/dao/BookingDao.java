/*
 * Reads and clears the whole BookingEntity table through Room, either as a stream that follows the
 * table or as one suspend read.
 */
package app.booking.dao;

import androidx.room.Dao;
import androidx.room.Query;
import app.booking.details.BookingEntity;
import app.storage.dao.GenericDao;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.room.Transaction;

/**
 * Room access to the BookingEntity table.
 */
@Dao
public interface BookingDao extends GenericDao<BookingEntity> {
    /**
     * Room emits a fresh list after each write to the table; an empty table yields an empty list.
     */
    @Query("select * from BookingEntity")
    @Transaction
    @NotNull
    public Flow<List<BookingEntity>> observeAll();

    /**
     * This is the Kotlin suspend form seen from Java: the list arrives through the Continuation.
     */
    @Query("select * from BookingEntity")
    @Transaction
    @Nullable
    public Object getAll(final @NotNull Continuation<? super List<BookingEntity>> continuation);

    @Query("delete from BookingEntity")
    @Nullable
    public Object deleteAll(final @NotNull Continuation<? super Unit> continuation);
}
