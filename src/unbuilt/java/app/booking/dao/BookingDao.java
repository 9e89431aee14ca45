package app.booking.dao;

import androidx.room.Dao;
import androidx.room.Query;
import app.booking.details.BookingEntity;
import app.data.BaseDao;
import dv0.i_2;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import x9.i2_2;

/**
 * Room access to the BookingEntity table.
 */
@Dao
public interface BookingDao extends BaseDao<BookingEntity> {
    /**
     * Observable stream of the whole table; it emits the full list again when rows change.
     */
    @Query("select * from BookingEntity")
    @i2_2
    @NotNull
    public i_2<List<BookingEntity>> observeAll();

    /**
     * One-shot suspend read of every row; an empty table yields an empty list.
     */
    @Query("select * from BookingEntity")
    @i2_2
    @Nullable
    public Object getAll(final @NotNull Continuation<? super List<BookingEntity>> continuation);

    /**
     * Clears every row in one statement.
     */
    @Query("delete from BookingEntity")
    @Nullable
    public Object deleteAll(final @NotNull Continuation<? super Unit> continuation);
}
