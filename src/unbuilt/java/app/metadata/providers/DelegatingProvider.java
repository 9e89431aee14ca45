/*
 * Wraps another no-argument function and, when invoked, passes it to TypeTable.resolveA instead of
 * calling it directly.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class DelegatingProvider implements Function0 {
    
    public final Function0 delegate;
    
    public DelegatingProvider(Function0 delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public Object invoke() {
		return TypeTable.resolveA(delegate);
    }
}
