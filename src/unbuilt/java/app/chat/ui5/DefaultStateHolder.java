/*
 * Keeps one ProvidableLocal of Analytics, made by BoundsConfig.createLocal when the class loads;
 * getDefaultState returns that same field.
 */
package app.chat.ui5;

import analytics.Analytics;

import runtime.ProvidableLocal;

import contracts.NonNull;

public final class DefaultStateHolder {

    @NonNull
    public static final ProvidableLocal<Analytics> defaultState = BoundsConfig.createLocal(null, 1, null);

    @NonNull
    public static final ProvidableLocal<Analytics> getDefaultState() {
        return defaultState;
    }
}
