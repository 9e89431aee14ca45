/*
 * Groups a recorder with minimum and maximum recording durations in milliseconds.
 */
package app.media.recording

internal class RecordingSession(
  internal val streamMediaRecorder: StreamMediaRecorder,
  internal val minDurationMs: Int,
  internal val maxDurationMs: Int,
)
