/*
 * Assigned in a static block, so not inlined: readers fetch it at run time.
 */
package app.resources.extra;

public final class AppResourcesExtra {

    public static final class Layout {
        public static final int EXTRA_LAYOUT_A;

        static {
            EXTRA_LAYOUT_A = 2131361925;
        }
    }
}
