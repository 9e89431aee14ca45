/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseC and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterI implements JsonParsers.Parser {
    public ReaderAdapterI() {}

    public ReaderAdapterI(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseC(source);
    }
}
