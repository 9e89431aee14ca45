/*
 * A Continuation that returns null whatever the outcome of the task it follows, so the chained
 * task carries no result value.
 */
package location.internal;

import tasks.Continuation;
import tasks.Task;

public final class NullResultFactory implements Continuation {
    public static final NullResultFactory INSTANCE = new NullResultFactory(0);

    public NullResultFactory() {}

    @Override
    public final Object then(final Task task) {
        com.google.android.gms.common.api.a_2 api = LocationApi.API;
        return null;
    }

    public NullResultFactory(int i) {}
}
