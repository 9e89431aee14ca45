/*
 * Provides a CustomerDao whose nine methods all throw kotlin.NotImplementedError("Operation not
 * available") immediately, without reading their arguments or keeping state. Eight of them take a
 * Continuation and return Object; observeFirstCustomer returns a Flow directly. As
 * NotImplementedError extends Error, code that catches Exception will not intercept it.
 */
package stubs;

import java.util.List;

import javax.inject.Inject;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

import app.customer2.CustomerDao;
import app.customer3.CustomerEntity;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

// Placeholder DAO; every operation is unavailable.
@StabilityInferred(parameters = 1)
public final class CustomerDaoStub implements CustomerDao {
    public static final int $stable = 0;
    
    /**
     * Constructor for injection; it does nothing beyond Object's constructor.
     */
    @Inject
    public CustomerDaoStub() {
        super();
    }
    
    @Nullable
    @Override
    public Object deleteAll(@NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object delete(@NotNull final CustomerEntity customerEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object deleteList(@NotNull final List<CustomerEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * getFirstCustomer throws before its Continuation could receive a CustomerEntity.
     */
    @Nullable
    @Override
    public Object getFirstCustomer(@NotNull final Continuation<? super CustomerEntity> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * Throws while the Flow is being obtained, so a caller fails at the call site rather than
     * during collection.
     */
    @NotNull
    @Override
    public Flow<CustomerEntity> observeFirstCustomer() {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * The Long and List<Long> results declared by insert and insertAll are never produced,
     * whatever entity or list is passed.
     */
    @Nullable
    @Override
    public Object insert(@NotNull final CustomerEntity customerEntity, @NotNull final Continuation<? super Long> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object insertAll(@NotNull final List<CustomerEntity> list, @NotNull final Continuation<? super List<Long>> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object update(@NotNull final CustomerEntity customerEntity, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    @Nullable
    @Override
    public Object updateAll(@NotNull final List<CustomerEntity> list, @NotNull final Continuation<? super Unit> $continuation) {
        throw new NotImplementedError("Operation not available");
    }
    
    /**
     * Ignores i; CustomerDaoFactory passes 0.
     */
    public CustomerDaoStub(int i) {
    }
}
