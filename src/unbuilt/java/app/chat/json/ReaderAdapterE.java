/*
 * Implements JsonParsers.Parser by handing the given JsonReader straight to JsonParsers.parseG and
 * returning its parsed value.
 */
package app.chat.json;

import android.util.JsonReader;

public final class ReaderAdapterE implements JsonParsers.Parser {
    public ReaderAdapterE() {}

    public ReaderAdapterE(int i) {}

    @Override
    public final Object parse(JsonReader reader) {
        JsonReader source = reader;
        return JsonParsers.parseG(source);
    }
}
