package version;

import android.content.Context;

import cm.c_2;
import cm.d_2;
import cm.r_2;

/**
 * Components providing library versions.
 *
 */
public class LibraryVersionComponents {

    /**
     * Returns a registrar which provides a library version.
     *
     * @param libraryName the name of the library
     * @param version     the version of the library
     */
    public static c_2<?> createConstant(String libraryName, String version) {
        // The version is fixed when the registrar is created.
        return c_2.p(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Returns a registrar which provides a library version.
     *
     * @param libraryName     the name of the library
     * @param versionProvider will provide the version given an Android context
     */
    public static c_2<?> createFromContext(String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider) {
        // Needs a Context from the container. The version is resolved when the container builds
        // this component, not at registration.
        return c_2.r(LibraryVersion.class)
                .b(r_2.m(Context.class))
                .f((container) -> LibraryVersionComponents.resolveVersion(libraryName, versionProvider, container))
                .d();
    }

    /**
     * Returns a library version.
     *
     * @param libraryName     the name of the library
     * @param versionProvider will provide the version given an Android context
     * @param container       the container injecting components
     */
    public static LibraryVersion create(String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider, d_2 container) {
        // Performs the same resolution as the registrar built in createFromContext.
        return resolveVersion(libraryName, versionProvider, container);
    }

    public static LibraryVersion resolveVersion(String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider, d_2 container) {
        // If the provider returns null, LibraryVersion.create throws NullPointerException.
        Context context = container.a(Context.class);
        String version = versionProvider.provide(context);
        return LibraryVersion.create(libraryName, version);
    }

    /**
     * Provides a version for a library
     *
     * @param <T> the type of the dependencies
     */
    public interface VersionProvider<T> {

        /**
         * Provides a version of the library
         *
         * @param input the input the version is derived from
         */
        String provide(T input);
    }
}
