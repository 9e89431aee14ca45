/*
 * Kotlin function that maps a string map entry to a string by delegating to
 * DefaultKeyValueCache.getKey, for use where a Function1 over entries is expected.
 */
package storage;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryKeyMapper implements Function1<Map.Entry<? extends String, ? extends String>, String> {
  public EntryKeyMapper() {}

  @Override
  public String invoke(Map.Entry<? extends String, ? extends String> it) {
    return DefaultKeyValueCache.getKey(it);
  }
}
