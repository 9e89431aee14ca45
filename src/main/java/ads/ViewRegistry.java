/*
 * Holds one shared raw WeakHashMap whose keys are held weakly, so an entry goes away once its key
 * is otherwise unreachable.
 */
package ads;

import java.util.WeakHashMap;

@Deprecated
public final class ViewRegistry {

  public static final WeakHashMap registry = new WeakHashMap<>();
}
