/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseF and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterC implements JsonParsers.Parser {
    public ReaderAdapterC() {}

    public ReaderAdapterC(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseF(source);
    }
}
