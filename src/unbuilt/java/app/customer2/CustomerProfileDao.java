/*
 * Room data-access interface for CustomerProfileEntity that adds to BaseDao two suspending
 * single-row lookups, by id and by guid, and a suspending delete of every row.
 */
package app.customer2;

import androidx.room.Dao;
import androidx.room.Query;

import dao.BaseDao;

import app.customer3.CustomerProfileEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import x9.i2_2;

@Dao
public interface CustomerProfileDao extends BaseDao<CustomerProfileEntity> {

    // SELECT
    @Nullable
    @Query(value = "select * from CustomerProfileEntity where id like :id limit 1")
    @i2_2
    Object getProfileById(int id, @NotNull Continuation<? super CustomerProfileEntity> $completion);

    /**
     * SQLite LIKE treats % and _ in guid as wildcards and ignores ASCII case, so several rows can
     * match; limit 1 returns one of them.
     */
    @Nullable
    @Query(value = "select * from CustomerProfileEntity where guid like :guid limit 1")
    @i2_2
    Object getProfileByGuid(@NotNull String guid, @NotNull Continuation<? super CustomerProfileEntity> $completion);

    // DELETE
    @Nullable
    @Query(value = "delete from CustomerProfileEntity")
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);
}
