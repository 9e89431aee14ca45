/*
 * Room access to cached BrasaVio payment rows, looked up by facility id, by facility and payment
 * id, or by facility and location id. Writes and one-shot reads take a trailing Continuation, so
 * Kotlin calls them as suspend functions. The observe methods instead return Flows that Room emits
 * again whenever the BrasaVioPaymentEntity table changes. Deletion by ids and clearAll run
 * straight on the table, with no entity loaded first.
 */
package app.brasavio.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import app.payment2.BrasaVioPaymentEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * BrasaVio payments cached per facility; BrasaVioPaymentDaoImpl is Room's generated implementation.
 */
@Dao
public interface BrasaVioPaymentDao {
    /**
     * Returns the inserted row's id; insertEntities returns one id per entity of the list.
     */
    @Insert(onConflict = 5)
    Object insertEntity(BrasaVioPaymentEntity entity, Continuation<? super Long> continuation);

    @Insert(onConflict = 5)
    Object insertEntities(List<? extends BrasaVioPaymentEntity> entities, Continuation<? super List<Long>> continuation);

    /**
     * Rows are matched by the entity's primary key, so an entity with no stored row changes
     * nothing.
     */
    @Update
    Object updateEntity(BrasaVioPaymentEntity entity, Continuation<? super Unit> continuation);

    @Update
    Object updateEntities(List<? extends BrasaVioPaymentEntity> entities, Continuation<? super Unit> continuation);

    @Delete
    Object deleteEntity(BrasaVioPaymentEntity entity, Continuation<? super Unit> continuation);

    @Delete
    Object deleteEntities(List<? extends BrasaVioPaymentEntity> entities, Continuation<? super Unit> continuation);

    /**
     * With integer arguments and no wildcards, like compares the ids as text, so only rows with
     * exactly these ids are matched.
     */
    @Query("delete from BrasaVioPaymentEntity where facilityId like :facilityId and paymentId like :paymentId")
    Object deleteByFacilityAndPaymentCursor(int facilityId, int paymentId, Continuation<? super Unit> continuation);

    @Query("delete from BrasaVioPaymentEntity")
    Object clearAll(Continuation<? super Unit> continuation);

    @Transaction
    @Query("select * from BrasaVioPaymentEntity where facilityId like :facilityId")
    Flow<List<BrasaVioPaymentEntity>> observeByFacilityId(int facilityId);

    /**
     * limit 1 keeps only the first matching row; when no row matches, Room emits null.
     */
    @Transaction
    @Query("select * from BrasaVioPaymentEntity where facilityId like :facilityId and paymentId like :paymentId limit 1")
    Flow<BrasaVioPaymentEntity> observeByIds(int facilityId, int paymentId);

    @Transaction
    @Query("select * from BrasaVioPaymentEntity where facilityId like :facilityId")
    Object getByFacilityId(int facilityId, Continuation<? super List<BrasaVioPaymentEntity>> continuation);

    @Transaction
    @Query("select * from BrasaVioPaymentEntity where facilityId like :facilityId and paymentId like :paymentId limit 1")
    Object getByIds(int facilityId, int paymentId, Continuation<? super BrasaVioPaymentEntity> continuation);

    @Transaction
    @Query("select * from BrasaVioPaymentEntity where facilityId like :facilityId and locationId like :locationId")
    Object getByFacilityAndLocation(int facilityId, int locationId, Continuation<? super List<BrasaVioPaymentEntity>> continuation);
}
