/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseB and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterF implements JsonParsers.Parser {
    public ReaderAdapterF() {}

    public ReaderAdapterF(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseB(source);
    }
}
