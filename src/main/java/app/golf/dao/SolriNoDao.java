/*
 * Declares reads over the whole SolriNoEntity table, as a Flow that emits again on every change
 * and as a suspending one-shot list, plus replaceAll to swap the table's contents. Single-row and
 * batch writes come from GenericDao.
 */
package app.golf.dao;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.Transaction;
import androidx.room.Dao;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.storage.dao.GenericDao;
import golf.entity2.SolriNoEntity;

@Dao
public interface SolriNoDao extends GenericDao<SolriNoEntity> {

    @Query("select * from SolriNoEntity")
    @Transaction
    @NotNull
    Flow<List<SolriNoEntity>> observeAll();

    /**
     * No ORDER BY is given, so the order of the returned rows is left to SQLite.
     */
    @Query("select * from SolriNoEntity")
    @Transaction
    @Nullable
    Object getAll(@NotNull Continuation<? super List<SolriNoEntity>> continuation);

    /**
     * Empties the table and inserts the given rows in one transaction, so the table holds one
     * refresh's ranges.
     */
    @Nullable
    Object replaceAll(@NotNull List<? extends SolriNoEntity> models, @NotNull Continuation<? super Unit> continuation);
}
