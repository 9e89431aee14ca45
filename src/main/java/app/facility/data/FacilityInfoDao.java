/*
 * Declares the Room queries for facility rows on top of the inherited generic operations. Each
 * method is a suspend function seen from Java, so it takes a Continuation and returns Object.
 */
package app.facility.data;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.storage.dao.GenericDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data access object for retrieving {@link FacilityInfoEntity} objects
 */
@Dao
public interface FacilityInfoDao extends GenericDao<FacilityInfoEntity> {
    /**
     * Resumes with only the timezone column of the first row matching id.
     */
    @Nullable
    @Query("select timezone from FacilityInfoEntity where id like :id limit 1")
    @Transaction
    Object getTimezoneById(int id, @NotNull Continuation<? super String> continuation);

    @Nullable
    @Query("select * from FacilityInfoEntity where id like :id limit 1")
    @Transaction
    Object getById(int id, @NotNull Continuation<? super FacilityInfoEntity> continuation);

    /**
     * Removes every row and leaves the table empty.
     */
    @Nullable
    @Query("delete from FacilityInfoEntity")
    Object clearAll(@NotNull Continuation<? super Unit> continuation);

}
