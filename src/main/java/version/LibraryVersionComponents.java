package version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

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
    public static Component<?> createConstant(String libraryName, String version) {
        // The version is fixed when the registrar is created.
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Returns a registrar which provides a library version.
     *
     * @param libraryName     the name of the library
     * @param versionProvider will provide the version given an Android context
     */
    public static Component<?> createFromContext(String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider) {
        // Needs a Context from the container. The version is resolved when the container builds
        // this component, not at registration.
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory((container) -> LibraryVersionComponents.resolveVersion(libraryName, versionProvider, container))
                .build();
    }

    /**
     * Returns a library version.
     *
     * @param libraryName     the name of the library
     * @param versionProvider will provide the version given an Android context
     * @param container       the container injecting components
     */
    public static LibraryVersion create(String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider, ComponentContainer container) {
        // Performs the same resolution as the registrar built in createFromContext.
        return resolveVersion(libraryName, versionProvider, container);
    }

    public static LibraryVersion resolveVersion(String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider, ComponentContainer container) {
        // If the provider returns null, LibraryVersion.create throws NullPointerException.
        Context context = container.get(Context.class);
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
