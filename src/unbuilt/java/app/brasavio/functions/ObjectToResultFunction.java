/*
 * A stateless function that casts its input to Descriptor and passes it to ResultSource.resolve.
 * INSTANCE is a shared copy. An input that is not a Descriptor throws ClassCastException.
 */
package app.brasavio.functions;

import app.descriptors.Descriptor;

import app.util.functional.Function1;

public class ObjectToResultFunction implements Function1 {
    public static final ObjectToResultFunction INSTANCE = new ObjectToResultFunction(0);

    public ObjectToResultFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        return ResultSource.resolve((Descriptor) obj);
    }

    // Used for the shared instance; the argument is ignored.
    public ObjectToResultFunction(int ignored) {
    }
}
