/*
 * Room DAO contract shared by entity DAOs, with insert, update and delete for one row or for a
 * list. Each method is a Kotlin suspend function as seen from Java: it takes a Continuation and
 * returns Object, which is either the result or a suspension marker.
 */
package app.storage.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.Insert;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.room.Delete;

import kotlin.Unit;

public interface GenericDao<T> {
    @Delete
    @Nullable
    Object delete(T model, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object deleteAll(@NotNull List<? extends T> models,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * Completes with the new row id; onConflict selects Room's conflict strategy by its numeric
     * code.
     */
    @Insert(onConflict = 5)
    @Transaction
    @Nullable
    Object insert(T model, @NotNull Continuation<? super Long> continuation);

    @Insert(onConflict = 5)
    @Transaction
    @Nullable
    Object insertAll(@NotNull List<? extends T> models,
            @NotNull Continuation<? super List<Long>> continuation);

    /**
     * Transaction runs the update inside one database transaction.
     */
    @Transaction
    @Update
    @Nullable
    Object update(T model, @NotNull Continuation<? super Unit> continuation);

    @Transaction
    @Update
    @Nullable
    Object updateAll(@NotNull List<? extends T> models,
            @NotNull Continuation<? super Unit> continuation);
}
