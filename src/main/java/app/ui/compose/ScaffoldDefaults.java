/*
 * Final class that declares no members or constructors, so it carries no state or behavior.
 */
package app.ui.compose;

public final class ScaffoldDefaults {
}
