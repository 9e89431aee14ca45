/*
 * Reads single values, lists and maps by string key, and serializes a value or a list to a string.
 * Each read and write is typed by the Class arguments the caller passes.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface JsonStore {
    /**
     * Only getValue is declared nullable. The list and map reads are declared never to return
     * null.
     */
    @org.jetbrains.annotations.Nullable
    <T> T getValue(@org.jetbrains.annotations.NotNull String key, @org.jetbrains.annotations.NotNull Class<T> type);

    @org.jetbrains.annotations.NotNull
    <T> List<T> getList(@org.jetbrains.annotations.NotNull String key, @org.jetbrains.annotations.NotNull Class<T> type);

    /**
     * The list argument may be null, but the returned string is still declared non-null.
     */
    @org.jetbrains.annotations.NotNull
    <T> String writeList(@org.jetbrains.annotations.Nullable List<? extends T> values, @org.jetbrains.annotations.NotNull Class<T> type);

    @org.jetbrains.annotations.NotNull
    <T, U> Map<T, U> getMap(@org.jetbrains.annotations.NotNull String key, @org.jetbrains.annotations.NotNull Class<T> keyType, @org.jetbrains.annotations.NotNull Class<U> valueType);

    @org.jetbrains.annotations.NotNull
    <T> String writeValue(T value, @org.jetbrains.annotations.NotNull Class<T> type);
}
