package app.branch;

import ux0.l_2;

public final class SessionConstants {

    @l_2
    public static final String FORCE_NEW_SESSION_MESSAGE = "To force a new session, set intent extra, \"branch_force_new_session\"";

    /**
     * Four seconds, in milliseconds.
     */
    public static final long TIMEOUT_MS = 4000L;
}
