/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseI and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterG implements JsonParsers.Parser {
    public ReaderAdapterG() {}

    public ReaderAdapterG(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseI(source);
    }
}
