package app.lookup;

import contracts.NonNull;

public interface Resolver {
    /**
     * Declared non-null both ways: callers pass a key, implementations return a value.
     */
    @NonNull
    String resolve(@NonNull String key);
}
