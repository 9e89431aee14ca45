package util.lambdas;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of the given source when invoked.
 */
public class SourceValueLambda implements Function0 {
    public final Source source;

    public SourceValueLambda(Source source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Reads from the source when invoked, not when constructed.
        return Source.value(source);
    }
}
