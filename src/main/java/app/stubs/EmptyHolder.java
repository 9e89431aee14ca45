/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.stubs;

public final class EmptyHolder {}
