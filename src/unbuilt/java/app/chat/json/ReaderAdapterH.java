/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseE and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterH implements JsonParsers.Parser {
    public ReaderAdapterH() {}

    public ReaderAdapterH(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseE(source);
    }
}
