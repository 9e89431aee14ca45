package app.media.recording;

import java.io.File;

import lq0.c_2;

import contracts.l_2;

import xq0.g2_2;

/**
 * Records audio to files and reports recorder events to listeners.
 */
public interface StreamMediaRecorder {
    /**
     * Streams the microphone to a target file.
     *
     * @param filePath         - the target file location where we want to record into.
     * @param totalDurationMs  - the duration for recording. Default 100.
     * @param overwriteTarget  - when true - the target file content will be overwritten. Default true.
     *                        <p></p>
     *                        Defaults, @see {@link AudioRecorderDefaults}.
     * @return {@link c_2} containing the recording result.
     */
    @l_2
    c_2<File> startAudioRecording(@l_2 String filePath,
                                  long totalDurationMs,
                                  boolean overwriteTarget);

    /**
     * Streams the microphone to a target file.
     *
     * @param outputFile       - the target file where we want to record into.
     * @param totalDurationMs  - the duration for recording. Default 100.
     */
    @l_2
    c_2<g2_2> startAudioRecordingToFile(@l_2 File outputFile, long totalDurationMs);

    /**
     * Analyzes a target file.
     */
    @l_2
    c_2<g2_2> analyzeRecording(@l_2 File recording);

    /**
     * Sets the listener called when recording starts.
     */
    void setOnStartListener(@l_2 StartListener it);

    /**
     * Sets the listener called when recording completes.
     */
    void setOnCompletionListener(@l_2 CompletionListener it);

    /**
     * Sets the listener that receives amplitude values.
     */
    void setOnAmplitudeListener(@l_2 AmplitudeListener it);

    /**
     * Sets the listener that receives recorder info events.
     */
    void setOnInfoListener(@l_2 InfoListener it);

    /**
     * Sets the listener that receives recorder errors.
     */
    void setOnErrorListener(@l_2 ErrorListener l);

    /**
     * Sets the listener that receives the recording duration.
     */
    void setOnDurationListener(@l_2 DurationListener it);

    /**
     * Sets the listener that receives the recording state.
     */
    void setOnStateListener(@l_2 StateListener it);

    void release();

    interface StartListener {
        void onStart();
    }

    interface CompletionListener {
        void onCompletion();
    }

    interface InfoListener {
        void onInfo(@l_2 StreamMediaRecorder recorder, int i, int i2);
    }

    interface ErrorListener {
        void onError(@l_2 StreamMediaRecorder recorder, int code, int extra);
    }

    interface AmplitudeListener {
        void onAmplitude(int max_amplitude_idx);
    }

    interface DurationListener {
        void onDuration(long currentTimeMs);
    }

    interface StateListener {
        void onState(@l_2 RecordingState state);
    }

    /**
     * Allows to query the recorder state.
     */
    @l_2
    c_2<RecordedMedia> observeState();

    /**
     * Default-argument helpers: bits in i mark omitted parameters, which are filled in before the
     * interface method is called.
     */
    final class AudioRecorderDefaults {
        public static c_2 startFileRecordingDefaults(StreamMediaRecorder recf, File recording, long limit_ms_totalRecording, int i, Object o) {
            // Only a null o reaches the recorder; anything else throws.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startAudioRecording");
            } else {
                // Bit 2 marks an omitted duration; i = 2 records with a 100 ms limit. No bit fills
                // the file.
                if ((i & 2) != 0) {
                    limit_ms_totalRecording = 100L;
                }

                // Values for cleared bits are passed through unchanged.
                return recf.startAudioRecordingToFile(recording, limit_ms_totalRecording);
            }
        }

        /**
         * Same bit scheme as startFileRecordingDefaults, plus bit 4 for overwrite.
         */
        public static c_2 startPathRecordingDefaults(StreamMediaRecorder recorder,
                                                     String recordingPath,
                                                     long limit_ms_totalRecording,
                                                     boolean forceOverwrite,
                                                     int i, Object o) {
            // As above, a non-null o always throws.
            if (o != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: startAudioRecording");
            } else {
                // Bit 2 fills the duration with 100; the path has no default.
                if ((i & 2) != 0) {
                    limit_ms_totalRecording = 100L;
                }

                // Bit 4 fills overwrite with true; i = 6 gives both defaults, i = 4 keeps the
                // passed duration.
                if ((i & 4) != 0) {
                    forceOverwrite = true;
                }

                // With i = 0 all three arguments are passed as given.
                return recorder.startAudioRecording(recordingPath, limit_ms_totalRecording, forceOverwrite);
            }
        }
    }
}
