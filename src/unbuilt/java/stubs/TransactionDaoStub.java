/*
 * Implements TransactionDao with nine methods that each throw
 * kotlin.NotImplementedError("Operation not available") on entry. Eight of them take a
 * Continuation and are declared to return Object; observeAll returns
 * Flow<List<BrasaVioTransactionEntity>>. The class has no instance state, and because the error
 * extends Error rather than Exception, catch (Exception) handlers will not stop it.
 */
package stubs;

import java.util.List;

import javax.inject.Inject;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import golfcashdao.TransactionDao;
import repository.brasavio.entities.BrasaVioTransactionEntity;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

// Placeholder DAO; every operation is unavailable.
@StabilityInferred(parameters = 1)
public final class TransactionDaoStub implements TransactionDao {
    public static final int $stable = 0;
    
    /**
     * Injectable constructor; the factory uses the int overload instead.
     */
    @Inject
    public TransactionDaoStub() {
        super();
    }
    
    @Nullable
    @Override
    public Object delete(@NotNull final BrasaVioTransactionEntity brasaVioTransactionEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteAll(@NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteList(@NotNull final List<BrasaVioTransactionEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * getAll and observeAll differ in shape, a Continuation result against a Flow of lists, but
     * both throw before yielding anything.
     */
    @Nullable
    @Override
    public Object getAll(@NotNull final Continuation<? super List<BrasaVioTransactionEntity>> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @NotNull
    @Override
    public Flow<List<BrasaVioTransactionEntity>> observeAll() {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object insert(@NotNull final BrasaVioTransactionEntity brasaVioTransactionEntity, @NotNull final Continuation<? super Long> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * insertAll is typed to give back a List<Long>; because it throws, no list is ever produced,
     * even for an empty input list.
     */
    @Nullable
    @Override
    public Object insertAll(@NotNull final List<BrasaVioTransactionEntity> list, @NotNull final Continuation<? super List<Long>> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object update(@NotNull final BrasaVioTransactionEntity brasaVioTransactionEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object updateAll(@NotNull final List<BrasaVioTransactionEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * The int parameter is unused; TransactionDaoFactory calls this constructor with 0.
     */
    public TransactionDaoStub(int i) {
    }
}
