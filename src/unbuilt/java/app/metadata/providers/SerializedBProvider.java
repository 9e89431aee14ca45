/*
 * Defers SerializedHolder.resolveB0 on one fixed holder until invoked; each invoke call forwards
 * again and stores nothing here.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class SerializedBProvider implements Function0 {

    public final SerializedHolder serialized;

    public SerializedBProvider(SerializedHolder serialized) {
        this.serialized = serialized;
    }

    @Override
    public Object invoke() {
        return SerializedHolder.resolveB0(serialized);
    }
}
