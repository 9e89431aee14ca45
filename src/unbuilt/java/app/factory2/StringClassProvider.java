/*
 * Stateless one-argument function that hands a String to StringDescriptors.resolveP0; INSTANCE
 * lets callers share one object.
 */
package app.factory2;

import app.util.functional.Function1;

public class StringClassProvider implements Function1 {
    
    public static final StringClassProvider INSTANCE = new StringClassProvider(0);

    public StringClassProvider() {
    }
    
    /**
     * Non-String arguments fail this cast with ClassCastException.
     */
    @Override
    public Object invoke(Object param) {
        return StringDescriptors.resolveP0((String) param);
    }

    public StringClassProvider(int i) {
    }
}
