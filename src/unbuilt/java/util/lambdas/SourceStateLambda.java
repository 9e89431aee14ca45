package util.lambdas;

import kotlin.jvm.functions.Function0;

/**
 * Returns the state of the given source when invoked.
 */
public class SourceStateLambda implements Function0 {
    public final Source source;

    public SourceStateLambda(Source source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Reads the state when invoked, not when this object is built.
        return Source.state(source);
    }
}
