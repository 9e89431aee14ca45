/*
 * Returns a new MediaRecorder built with the given Context on every call.
 */
package app.media.recording;

import android.content.Context;
import android.media.MediaRecorder;

public final class RecorderFactory {
    public static MediaRecorder createRecorder(Context context) {
        return new MediaRecorder(context);
    }
}
