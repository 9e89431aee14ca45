package account;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.storage.dao.GenericDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds at most one row: the signed-in admin, replaced on every refresh.
 */
@Dao
public interface UserInfoDao extends GenericDao<UserInfoEntity> {
    /**
     * Limit 1 returns the single stored row; an empty table gives null.
     */
    @Transaction
    @Query("select * from UserInfoEntity limit 1")
    Object getUserInfo(Continuation<? super UserInfoEntity> continuation);

    /**
     * Removes every row, whatever its email.
     */
    @Query("delete from UserInfoEntity")
    Object deleteAll(Continuation<? super Unit> continuation);
}
