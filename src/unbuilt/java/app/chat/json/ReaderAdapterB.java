/*
 * Implements JsonParsers.Parser by handing the JsonReader straight to JsonParsers.parseA and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterB implements JsonParsers.Parser {
    public ReaderAdapterB() {}

    public ReaderAdapterB(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader r = reader;
        return JsonParsers.parseA(r);
    }
}
