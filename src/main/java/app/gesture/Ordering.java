/*
 * Four ordering outcomes; getAll returns them in declaration order.
 */
package app.gesture;

public enum Ordering {
    LessThan(0),
    EqualTo(0),
    GreaterThan(0),
    None(0);

    Ordering() {}

    /**
     * Builds a new array on each call, so changing it leaves later results untouched.
     */
    public static final Ordering[] getAll() {
        return new Ordering[]{
                LessThan,
                EqualTo,
                GreaterThan,
                None};
    }

    Ordering(int i) {}
}
