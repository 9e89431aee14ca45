/*
 * Declares no members; all behavior comes from the imported j_2 superclass.
 */
package app.legacy;

import pd.j_2;

public class LegacyFragment extends j_2 {
}
