/*
 * Supplies a shared Executor that calls run() inline, so each task finishes, and any exception it
 * throws reaches the caller, before execute returns; both constructors do nothing.
 */
package exec;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

// Runs each task immediately on the calling thread.
public final class DirectExecutor implements Executor {
    @NotNull
    public static final DirectExecutor INSTANCE;
    
    static {
        INSTANCE = new DirectExecutor(0);
    }
    
    public DirectExecutor() {
    }
    
    @Override
    public void execute(@NotNull final Runnable runnable) {
        runnable.run();
    }
    
    public DirectExecutor(int i) {
    }
}
