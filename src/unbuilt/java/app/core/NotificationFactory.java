/*
 * Supplies Base64Codec objects. get, newInstance and createNotification each construct a fresh
 * Base64Codec(0), while the factory itself is shared through a lazily built holder instance.
 */
package app.core;

@sh0.e_2
@sh0.t_2
@sh0.u_2
public final class NotificationFactory implements sh0.h_2 {

    public NotificationFactory() {
    }

    // The argument is ignored; this overload is used by the holder.
    public NotificationFactory(int unused) {
    }

    /**
     * The JVM initializes Holder on first access, so the shared instance is created only when
     * getInstance is first called.
     */
    public static final class Holder {
        public static final NotificationFactory instance = new NotificationFactory(0);

        public static NotificationFactory getInstance() {
            return instance;
        }
    }

    public static NotificationFactory getInstance() {
        return Holder.getInstance();
    }

    public static Base64Codec createNotification() {
        return new Base64Codec(0);
    }

    public Base64Codec newInstance() {
        return new Base64Codec(0);
    }

    /**
     * Returns a new codec on each call, never a cached one.
     */
    @Override
    public Object get() {
        return new Base64Codec(0);
    }
}
