package app.core;

import yu0.o0_2;

public interface SettingsController {
    /**
     * Exposes the enabled flag as an observable state, next to the point-in-time isEnabled.
     */
    @ux0.l_2
    dv0.i_2<Boolean> getEnabledState();

    void bind(@ux0.l_2 o0_2 settingsBinder);

    void reset();

    boolean isEnabled();
}
