package util.lambdas;

import bindings.SourceBinding;

import kotlin.jvm.functions.Function0;

/**
 * Returns the flow source built from the given binding when invoked.
 */
public class FlowSourceLambda implements Function0 {
    public final SourceBinding source;

    public FlowSourceLambda(SourceBinding source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Builds from the binding on every call; nothing is kept here.
        return FlowSources.from(source);
    }
}
