/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseD and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterA implements JsonParsers.Parser {
    public ReaderAdapterA() {}

    public ReaderAdapterA(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseD(source);
    }
}
