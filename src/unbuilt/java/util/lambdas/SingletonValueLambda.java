package util.lambdas;

import kotlin.jvm.functions.Function0;

/**
 * A function that takes no arguments and returns the shared singleton value.
 */
public class SingletonValueLambda implements Function0 {
    public static final SingletonValueLambda INSTANCE = new SingletonValueLambda(0);

    public SingletonValueLambda() {}

    @Override
    public Object invoke() {
        // Looks up the value on every call; this object caches nothing.
        return SingletonValue.Holder.value();
    }

    public SingletonValueLambda(int unused) {}
}
