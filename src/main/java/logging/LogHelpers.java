/*
 * Declares an empty final class with no members or behavior.
 */
package logging;

public final class LogHelpers {}
