/*
 * Implements BrasaVioOptionDao so that each of its eight methods throws
 * kotlin.NotImplementedError("Operation not available") as soon as it is called. Every method
 * takes a Continuation and returns Object; none of them reads its arguments or resumes the
 * Continuation. The error is a subclass of Error, so catch blocks written for Exception let it
 * through.
 */
package stubs;

import java.util.List;

import javax.inject.Inject;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import golfcashdao.BrasaVioOptionDao;
import repository.brasavio.entities.BrasaVioOptionEntity;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Placeholder DAO; every operation is unavailable.
@StabilityInferred(parameters = 1)
public final class BrasaVioOptionDaoStub implements BrasaVioOptionDao {
    public static final int $stable = 0;
    
    /**
     * Injectable no-argument constructor; the factories call the int constructor instead.
     */
    @Inject
    public BrasaVioOptionDaoStub() {
        super();
    }
    
    @Nullable
    @Override
    public Object delete(@NotNull final BrasaVioOptionEntity brasaVioOptionEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteAll(@NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteList(@NotNull final List<BrasaVioOptionEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * getAll would deliver a List through the Continuation, but the throw comes first, so callers
     * never receive a list, empty or otherwise.
     */
    @Nullable
    @Override
    public Object getAll(@NotNull final Continuation<? super List<BrasaVioOptionEntity>> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * insert and insertAll are typed to yield a Long and a List<Long>, yet neither ever produces a
     * value.
     */
    @Nullable
    @Override
    public Object insert(@NotNull final BrasaVioOptionEntity brasaVioOptionEntity, @NotNull final Continuation<? super Long> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object insertAll(@NotNull final List<BrasaVioOptionEntity> list, @NotNull final Continuation<? super List<Long>> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object update(@NotNull final BrasaVioOptionEntity brasaVioOptionEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object updateAll(@NotNull final List<BrasaVioOptionEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * The int argument is ignored; the factories pass 0.
     */
    public BrasaVioOptionDaoStub(int i) {
    }
}
