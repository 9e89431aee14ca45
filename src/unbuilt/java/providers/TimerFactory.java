/*
 * Dagger factory for GetCompletedHolesOptionsUseCase, which needs no dependencies. get() returns a
 * new use case through newInstance() on every call, and getInstance() always returns the same
 * factory instance stored in InstanceHolder.
 */
package providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TimerFactory implements Factory<GetCompletedHolesOptionsUseCase> {

    @Override
    public GetCompletedHolesOptionsUseCase get() {
        return newInstance();
    }

    public static TimerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static GetCompletedHolesOptionsUseCase newInstance() {
        return new GetCompletedHolesOptionsUseCase();
    }

    /**
     * The holder's static field is set when the class is first initialized, giving one lazily
     * created factory.
     */
    public static final class InstanceHolder {

        public static final TimerFactory INSTANCE = new TimerFactory();

        public static TimerFactory getInstance() {
            return INSTANCE;
        }
    }
}
