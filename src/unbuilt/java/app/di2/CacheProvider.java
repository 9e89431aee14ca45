/*
 * Supplies DistanceConverter objects through FactoryInterface for an injection framework. The
 * factory itself is shared: create returns the one instance held by the nested holder. Each path
 * that yields a converter, whether newInstance, distanceConverter or get, builds a new one, so no
 * converter is reused between calls.
 */
package app.di2;

import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.ProvidesAnnotation;
import inject.QualifierAnnotation;

@QualifierAnnotation
@ProvidesAnnotation
@GeneratedAnnotation
public final class CacheProvider implements FactoryInterface<DistanceConverter> {

    public CacheProvider() {
    }

    public static CacheProvider create() {
        return SingletonHolder.getInstance();
    }

    public static DistanceConverter newInstance() {
        return new DistanceConverter(0);
    }

    public DistanceConverter distanceConverter() {
        return new DistanceConverter(0);
    }

    // used by the singleton holder below
    public CacheProvider(int marker) {
    }

    public static final class SingletonHolder {

        /**
         * Built when SingletonHolder is first loaded, which Java class initialization does once,
         * even across threads.
         */
        public static final CacheProvider instance = new CacheProvider(0);

        public static CacheProvider getInstance() {
            return instance;
        }
    }

    @Override
    public DistanceConverter get() {
        return new DistanceConverter(0);
    }
}
