/*
 * Contract for a named string-to-string cache with lookup by name, index search, bulk insert and
 * removal. HOLDER gives lazy access to one shared default instance.
 */
package storage;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

public interface KeyValueCache {

  int size();

  int indexOf(@NotNull String name);

  @NotNull String getValue(@NotNull String name);

  void clear();

  void putEntries(@NotNull String sourceValue, @NotNull Map<String, String> parsed);

  void remove(@NotNull String name);

  @NotNull String getName();

  @NotNull Holder HOLDER = Holder.INSTANCE;

  final class Holder {

    /**
     * Static, so every Holder shares one cache; it stays null until getCache creates it or other
     * code assigns it.
     */
    @Nullable public static KeyValueCache cache;

    public static final Holder INSTANCE = new Holder();

    public Holder() {}

    @NotNull public final KeyValueCache getCache() {
      // Reads the static field once into a local, then checks and returns that local.
      KeyValueCache currentCache = cache;
      if (currentCache == null) {
        // Lazily creates the shared cache, leaving the first constructor argument at its default.
        currentCache = new DefaultKeyValueCache(null, 1, null);
        cache = currentCache;
      }
      return currentCache;
    }

    /**
     * Reports whether a cache exists yet without creating one, unlike getCache.
     */
    public final boolean isInitialized() {
      return cache != null;
    }
  }

}
