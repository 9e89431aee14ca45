/*
 * Exposes one shared c_2, read once from q_2.a_2.T when the class loads, through a static field
 * and its static getter.
 */
package type.lookup;

import util.lambdas.q_2;

import org.jetbrains.annotations.NotNull;

import mt0.c_2;

public final class TypeNameConstants {
    @NotNull
    public static final c_2 defaultName = q_2.a_2.T;

    @NotNull
    public static c_2 getDefaultName() {
        return defaultName;
    }
}
