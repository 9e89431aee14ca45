/*
 * Room DAO for BuddyEntity rows that adds read and delete queries to the generic DAO. observeAll
 * returns a Flow of the whole table. The other methods are suspend functions in Java form, each
 * taking a Continuation and returning Object.
 */
package persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.entity.BuddyEntity;

import app.storage.dao.GenericDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BuddyDao extends GenericDao<BuddyEntity> {

    @Query("select * from BuddyEntity")
    @NotNull
    @Transaction
    Flow<List<BuddyEntity>> observeAll();

    @Nullable
    @Transaction
    @Query("select * from BuddyEntity")
    Object getAll(@NotNull Continuation<? super List<BuddyEntity>> continuation);

    /**
     * limit 1 keeps at most one row; when no row matches, the result is null.
     */
    @Nullable
    @Transaction
    @Query("select * from BuddyEntity where id like :id limit 1")
    Object getById(int i, @NotNull Continuation<? super BuddyEntity> continuation);

    @Nullable
    @Query("delete from BuddyEntity")
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    /**
     * Removes every row whose id matches; the Unit result only signals that the delete is
     * complete.
     */
    @Nullable
    @Query("delete from BuddyEntity where id like :id")
    Object deleteById(int i, @NotNull Continuation<? super Unit> continuation);
}
