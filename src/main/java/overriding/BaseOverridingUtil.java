/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package overriding;

public abstract class BaseOverridingUtil {
}
