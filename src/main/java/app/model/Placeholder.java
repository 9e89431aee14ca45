/*
 * Empty final class with no members, so it only has the implicit public no-argument constructor.
 */
package app.model;

public final class Placeholder {
}
