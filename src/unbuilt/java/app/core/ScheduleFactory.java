/*
 * Supplies NumberFormatterImpl objects. get, newInstance and createSchedule each construct a fresh
 * NumberFormatterImpl(0), while the factory itself is shared through a lazily built holder
 * instance.
 */
package app.core;

@sh0.e_2
@sh0.t_2
@sh0.u_2
public final class ScheduleFactory implements sh0.h_2 {

    public ScheduleFactory() {
    }

    // The argument is ignored; this overload is used by the holder.
    public ScheduleFactory(int unused) {
    }

    /**
     * The JVM initializes Holder on first access, so the shared instance is created only when
     * getInstance is first called.
     */
    public static final class Holder {
        public static final ScheduleFactory instance = new ScheduleFactory(0);

        public static ScheduleFactory getInstance() {
            return instance;
        }
    }

    public static ScheduleFactory getInstance() {
        return Holder.getInstance();
    }

    public static NumberFormatterImpl createSchedule() {
        return new NumberFormatterImpl(0);
    }

    public NumberFormatterImpl newInstance() {
        return new NumberFormatterImpl(0);
    }

    /**
     * Each call returns a distinct NumberFormatterImpl, never a cached one.
     */
    @Override
    public Object get() {
        return new NumberFormatterImpl(0);
    }
}
