/*
 * Holds two fractional constants and a directory name used to configure an image cache.
 */
package imagecache;

import org.jetbrains.annotations.NotNull;

public final class ImageCacheConfig {

    public static final double MEMORY_CACHE_FRACTION = 0.25;

    public static final double DISK_CACHE_FRACTION = 0.02;

    @NotNull
    public static final String CACHE_DIR_NAME = "image_cache";
}
