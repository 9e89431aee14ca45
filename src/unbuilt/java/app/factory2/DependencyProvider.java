/*
 * Wraps one call to ProviderScope.resolveE as a no-argument function, so that call can be passed
 * around and run later.
 */
package app.factory2;

import app.util.functional.Function0;
import types.ProviderContext;
import registry.ProviderRegistry;
import descriptors.ModuleRef;

public class DependencyProvider implements Function0 {
    
    public final ProviderScope scope;
    public final ModuleRef moduleRef;
    public final ProviderFactory config;
    public final ProviderContext context;
    public final ProviderRegistry registry;
    
    public DependencyProvider(ProviderScope scope, ModuleRef moduleRef, ProviderFactory config, ProviderContext context, ProviderRegistry registry) {
        this.scope = scope;
        this.moduleRef = moduleRef;
        this.config = config;
        this.context = context;
        this.registry = registry;
    }
    
    /**
     * Each invocation forwards the five values captured at construction; no result is stored here,
     * so repeated calls resolve again.
     */
    @Override
    public Object invoke() {
        return ProviderScope.resolveE(scope, moduleRef, config, context, registry);
    }
}
