/*
 * A class with no fields, methods or constructors of its own.
 */
package location.internal;

public class EmptyHolder {}
