/*
 * Groups integer resource ids: one layout id and one style id, the latter set in a static block.
 */
package app.signature;

public final class ResourceIds {
  public static final class Layout {
    public static final int layoutId = 2131427336;
  }

  public static final class Style {
    public static final int styleId;

    static {
      styleId = 2131887159;
    }
  }
}
