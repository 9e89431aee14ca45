package app.json;

import com.squareup.moshi.JsonAdapter;

import errors.j_2;

import java.io.IOException;

/**
 * Write an Int value.
 */
public final class IntJsonWriter {
    /**
     * Write an Int to JSON
     */
    public static void writeInt(int value, JsonAdapter adapter, j_2 jsonWriter) throws IOException {
        // The value is boxed, as JsonAdapter.toJson takes an Object value.
        adapter.toJson(jsonWriter, Integer.valueOf(value));
        jsonWriter.m();
    }
}
