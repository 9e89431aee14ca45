/*
 * Declares an empty final class with no fields or methods, only the implicit constructor.
 */
package app.chat.ui5;

public final class Placeholder {
	
}
