/*
 * Passes a wrapped argument to Analytics. The int constructor casts an untyped value without
 * checking it.
 */
package app.brasavio.functions;

public abstract class AbstractArgumentWrapper<T> extends Analytics<T> {
    public AbstractArgumentWrapper(T argument) {
        super(argument);
    }

    @SuppressWarnings("unchecked")
    public AbstractArgumentWrapper(Object argument, int ignored) {
        super((T) argument);
    }
}
