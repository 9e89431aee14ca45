/*
 * Keeps the application context obtained from a given context, rather than the given context
 * itself.
 */
package app.data;

import android.content.Context;

import annotation.Retained;
import common.Checks;

@Retained
public final class ContextHolder {
    public final Context appContext;

    @Retained
    public ContextHolder(final Context context) {
        Checks.checkNotNull(context);

        // Checked separately because getApplicationContext can return null even for a non-null
        // context.
        Context other = context.getApplicationContext();
        Checks.checkNotNull(other);
        this.appContext = other;
    }
}
