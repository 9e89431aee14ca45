/*
 * Satisfies BrasaVioDao with an object whose every method throws kotlin.NotImplementedError with
 * the message "Operation not available", and which has no instance fields. The suspending-style
 * methods take a Continuation and are declared to return Object, but each one throws at call time,
 * before anything could suspend or resume. Because NotImplementedError is an Error, handlers that
 * catch only Exception will not stop it.
 */
package stubs;

import java.util.List;

import javax.inject.Inject;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import golfcashdao.BrasaVioDao;
import golfcashentity.BrasaVioEntity;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

// Placeholder DAO; every operation is unavailable.
@StabilityInferred(parameters = 1)
public final class BrasaVioDaoStub implements BrasaVioDao {
    public static final int $stable = 0;
    
    /**
     * Constructor marked for injection; the factories use the int overload below instead.
     */
    @Inject
    public BrasaVioDaoStub() {
        super();
    }
    
    @Nullable
    @Override
    public Object delete(@NotNull final BrasaVioEntity brasaVioEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteAll(@NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteList(@NotNull final List<BrasaVioEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * As with every other member, the Continuation is never resumed, because the method throws
     * first.
     */
    @Nullable
    @Override
    public Object getFirst(@NotNull final Continuation<? super BrasaVioEntity> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * observeAll throws when it is called, so the failure comes while obtaining the Flow, not
     * while collecting it.
     */
    @NotNull
    @Override
    public Flow<BrasaVioEntity> observeAll() {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object insert(@NotNull final BrasaVioEntity brasaVioEntity, @NotNull final Continuation<? super Long> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object insertAll(@NotNull final List<BrasaVioEntity> list, @NotNull final Continuation<? super List<Long>> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object update(@NotNull final BrasaVioEntity brasaVioEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object updateAll(@NotNull final List<BrasaVioEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * Ignores its int argument; BrasaVioDaoFactory calls this constructor with 0.
     */
    public BrasaVioDaoStub(int i) {
    }
}
