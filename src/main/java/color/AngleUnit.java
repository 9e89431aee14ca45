/*
 * Lists the angle units plus AUTO; allValues returns a new array in declaration order.
 */
package color;

public enum AngleUnit {
    AUTO,
    DEGREES,
    RADIANS,
    GRADIANS,
    TURNS;

    public static final AngleUnit[] allValues() {
        return new AngleUnit[]{AUTO, DEGREES, RADIANS, GRADIANS, TURNS};
    }
}
