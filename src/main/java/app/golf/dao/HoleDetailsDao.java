/*
 * Declares the queries for hole detail rows of a course: a Flow that emits the holes again
 * whenever the table changes, a blocking lookup of one hole by id, and a suspending one-shot fetch
 * of a course's holes. Insert, update and delete come from GenericDao.
 */
package app.golf.dao;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.Transaction;
import androidx.room.Dao;
import androidx.room.Query;

import kotlin.coroutines.Continuation;
import app.storage.dao.GenericDao;
import golf.entity2.HoleDetailsEntity;

@Dao
public interface HoleDetailsDao extends GenericDao<HoleDetailsEntity> {

    @Query("select * from HoleDetailsEntity where courseId like :courseId")
    @Transaction
    @NotNull
    Flow<List<HoleDetailsEntity>> observeByCourseId(int courseId);

    /**
     * Returns null when no row matches holeId.
     */
    @Query("select * from HoleDetailsEntity where id like :holeId")
    @Transaction
    @Nullable
    HoleDetailsEntity getById(int holeId);

    @Query("select * from HoleDetailsEntity where courseId like :courseId")
    @Transaction
    @Nullable
    Object getByCourseId(int courseId, @NotNull Continuation<? super List<HoleDetailsEntity>> continuation);
}
