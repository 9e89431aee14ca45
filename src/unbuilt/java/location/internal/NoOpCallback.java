/*
 * Shared continuation whose then() ignores the finished task's outcome and always returns null.
 */
package location.internal;

import tasks.Continuation;
import tasks.Task;

public final class NoOpCallback implements Continuation {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object then(Task task) {
        com.google.android.gms.common.api.a_2 api = LocationServiceApi.API;
        return null;
    }
}
