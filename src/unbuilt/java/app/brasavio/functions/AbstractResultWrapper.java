/*
 * Passes a wrapped result to Analytics. The cast is erased, so a wrong type fails only where the
 * value is used.
 */
package app.brasavio.functions;

public abstract class AbstractResultWrapper<T> extends Analytics<T> {
    public AbstractResultWrapper(T result) {
        super(result);
    }

    @SuppressWarnings("unchecked")
    public AbstractResultWrapper(Object result, int ignored) {
        super((T) result);
    }
}
