/*
 * Maps true to On and false to Off, and never yields Indeterminate.
 */
package toggle;

import androidx.annotation.NonNull;

public final class ToggleStateMapper {

    @NonNull
    public static ToggleState toToggleState(final boolean value) {
        return value ? ToggleState.On : ToggleState.Off;
    }
}
