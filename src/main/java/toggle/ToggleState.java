/*
 * A three-valued toggle state, and allValues builds a fresh array of all three on every call.
 */
package toggle;

public enum ToggleState {
    On,
    Off,
    Indeterminate;

    public static final ToggleState[] allValues() {
        return new ToggleState[]{ToggleState.On, ToggleState.Off, ToggleState.Indeterminate};
    }
}
