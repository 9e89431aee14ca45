/*
 * A no-argument callback whose invoke does nothing except return Kotlin's Unit singleton.
 */
package app.compose.chat;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitCallback implements Function0 {
    public UnitCallback() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitCallback(int i) {}
}
