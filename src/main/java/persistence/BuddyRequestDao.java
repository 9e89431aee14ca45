/*
 * Room DAO for BuddyRequestEntity rows on top of the generic DAO. It offers a Flow that follows
 * the whole table, suspend reads of one row or all rows, and suspend deletes of one row or every
 * row. Each suspend method takes a Continuation and returns Object.
 */
package persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.entity.BuddyRequestEntity;

import app.storage.dao.GenericDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BuddyRequestDao extends GenericDao<BuddyRequestEntity> {

    /**
     * Matches the id with like and keeps only the first row; a missing id resolves to null.
     */
    @Nullable
    @Transaction
    @Query("select * from BuddyRequestEntity where id like :id limit 1")
    Object getById(int i, @NotNull Continuation<? super BuddyRequestEntity> continuation);

    @Nullable
    @Transaction
    @Query("select * from BuddyRequestEntity")
    Object getAll(@NotNull Continuation<? super List<BuddyRequestEntity>> continuation);

    /**
     * Emits the full list again after each change to the table rather than only the rows that
     * changed.
     */
    @Query("select * from BuddyRequestEntity")
    @Transaction
    @NotNull
    Flow<List<BuddyRequestEntity>> observeAll();

    /**
     * With no where clause this removes every row; the Unit result only marks completion.
     */
    @Nullable
    @Query("delete from BuddyRequestEntity")
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("delete from BuddyRequestEntity where id like :id")
    Object deleteById(int i, @NotNull Continuation<? super Unit> continuation);
}
