/*
 * Subclass of pd.c_2 with no members of its own; all behavior is inherited.
 */
package app.legacy;

public class LegacyService extends pd.c_2 {
}
