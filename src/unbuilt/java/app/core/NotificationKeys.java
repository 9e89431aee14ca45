package app.core;

public final class NotificationKeys {

    /**
     * Bundle keys for the id and type given to NotificationListener.
     */
    @ux0.l_2
    public static final String NOTIFICATION_ID_KEY = "notification_id";
    @ux0.l_2
    public static final String NOTIFICATION_TYPE_KEY = "notification_type";
}
