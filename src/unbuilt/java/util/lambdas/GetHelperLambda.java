package util.lambdas;

import kotlin.jvm.functions.Function0;

/**
 * A function that takes no arguments and returns the helper.
 */
public class GetHelperLambda implements Function0 {
    public GetHelperLambda() {}
    public static final GetHelperLambda INSTANCE = new GetHelperLambda(0);
    @Override
    public Object invoke() {
        // Calls HelperFactory on every call; this object keeps no result.
        return HelperFactory.getHelper();
    }

    public GetHelperLambda(int unused) {}
}
