/*
 * Maps a non-null string to another non-null string, in a primary and a secondary form.
 */
package app.core;

public interface TextMapper {

    @org.jetbrains.annotations.NotNull
    String mapPrimary(@org.jetbrains.annotations.NotNull String value);

    @org.jetbrains.annotations.NotNull
    String mapSecondary(@org.jetbrains.annotations.NotNull String value);
}
