/*
 * Holds two shared singletons, EmptyBytes.INSTANCE and EmptyOptions.INSTANCE, copied into static
 * finals during class initialisation and returned unchanged by the two getters.
 */
package okio;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final EmptyBytes emptyBytes;
    
    @NotNull
    public static final EmptyOptions emptyOptions;
    
    @NotNull
    public static final EmptyBytes getEmptyBytes() {
        return Defaults.emptyBytes;
    }
    
    @NotNull
    public static final EmptyOptions getEmptyOptions() {
        return Defaults.emptyOptions;
    }
    
    static {
        emptyBytes = EmptyBytes.INSTANCE;
        emptyOptions = EmptyOptions.INSTANCE;
    }
}
