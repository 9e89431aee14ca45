package app.json;

import com.squareup.moshi.JsonAdapter;

import errors.j_2;

import java.io.IOException;

/**
 * Write an Int value followed by a String.
 */
public final class IntStringJsonWriter {
    /**
     * Write an Int and a String to JSON.
     */
    public static void writeIntAndString(int value, JsonAdapter adapter, j_2 jsonWriter, String textArg) throws IOException {
        // The adapter writes the int first; textArg follows on the same writer.
        adapter.toJson(jsonWriter, Integer.valueOf(value));
        jsonWriter.t(textArg);
    }
}
