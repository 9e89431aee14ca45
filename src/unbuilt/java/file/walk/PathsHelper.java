/*
 * Re-exposes PathsBase.resolvePath under this class, passing all four arguments through unchanged
 * and returning its raw List. The constructor passes 0 to PathsBase.
 */
package file.walk;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

public final class PathsHelper extends PathsBase {
    public PathsHelper() {
        super(0);
    }

    public static List resolvePath(Path path, String name, int source, Object variation) throws IOException {
        return PathsBase.resolvePath(path, name, source, variation);
    }
}
