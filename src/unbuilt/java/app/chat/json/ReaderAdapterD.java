/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseH and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterD implements JsonParsers.Parser {
    public ReaderAdapterD() {}

    public ReaderAdapterD(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseH(source);
    }
}
