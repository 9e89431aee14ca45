/*
 * Holds the two string keys for a notification's id and type. The class declares nothing else.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class NotificationKeys {

    @NotNull
    public static final String NOTIFICATION_ID_KEY = "notification_id";
    @NotNull
    public static final String NOTIFICATION_TYPE_KEY = "notification_type";
}
