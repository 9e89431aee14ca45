/*
 * Declares an empty final class with no fields or methods.
 */
package app.location2;

public final class LocationConstants {
}
