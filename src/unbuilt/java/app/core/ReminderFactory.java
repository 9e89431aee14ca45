/*
 * Supplies DateUtilsImpl objects. get, newInstance and createReminder each construct a fresh
 * DateUtilsImpl(0), while the factory itself is shared through a lazily built holder instance.
 */
package app.core;

@sh0.e_2
@sh0.t_2
@sh0.u_2
public final class ReminderFactory implements sh0.h_2 {

    public ReminderFactory() {
    }

    // The argument is ignored; this overload is used by the holder.
    public ReminderFactory(int unused) {
    }

    /**
     * The JVM initializes Holder on first access, so the shared instance exists only once
     * getInstance is called.
     */
    public static final class Holder {
        public static final ReminderFactory instance = new ReminderFactory(0);

        public static ReminderFactory getInstance() {
            return instance;
        }
    }

    public static ReminderFactory getInstance() {
        return Holder.getInstance();
    }

    public static DateUtilsImpl createReminder() {
        return new DateUtilsImpl(0);
    }

    public DateUtilsImpl newInstance() {
        return new DateUtilsImpl(0);
    }

    /**
     * Each call returns a distinct DateUtilsImpl, never a cached one.
     */
    @Override
    public Object get() {
        return new DateUtilsImpl(0);
    }
}
