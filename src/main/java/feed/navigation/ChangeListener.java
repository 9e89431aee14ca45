/*
 * Callback interface for value, size, selection, progress, range and removal changes; only
 * onValueChanged takes a value that may be null.
 */
package feed.navigation;

import org.jetbrains.annotations.Nullable;

public interface ChangeListener {
    void onValueChanged(@Nullable Integer value);

    void onSizeChanged(int width, int height);

    void onIndexSelected(int index);

    void onProgressUpdate(int current, int max);

    void onRangeSelected(int start, int end);

    void onIndexRemoved(int index);
}
