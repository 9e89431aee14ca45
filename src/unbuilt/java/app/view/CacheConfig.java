/*
 * Annotation kept at runtime for reflection, whose cache element is CacheType.HASH_MAP unless set.
 */
package app.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface CacheConfig {
    CacheType cache() default CacheType.HASH_MAP;
}
