/*
 * Appends two flag-and-value pairs to a builder in argument order with no separators. For example,
 * true, "a", false, "b" adds "trueafalseb".
 */
package app.variant;

public final class StringBuilders {
    public static void appendValues(StringBuilder builder,
                                    boolean flag1,
                                    String value1,
                                    boolean flag2,
                                    String value2) {
        builder.append(flag1);
        builder.append(value1);
        builder.append(flag2);
        builder.append(value2);
    }
}
