package util.process;

import kotlin.meta.f_2;

public final class ProcessHalter {
    @f_2
    public static final Void halt(int status) {
        System.exit(status);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
