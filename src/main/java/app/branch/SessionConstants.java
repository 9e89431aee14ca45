/*
 * Holds session constants: a message naming the intent extra that forces a new session, and a
 * four-second timeout.
 */
package app.branch;

import org.jetbrains.annotations.NotNull;

public final class SessionConstants {

    @NotNull
    public static final String FORCE_NEW_SESSION_MESSAGE = "To force a new session, set intent extra, \"branch_force_new_session\"";

    public static final long TIMEOUT_MS = 4000L;
}
