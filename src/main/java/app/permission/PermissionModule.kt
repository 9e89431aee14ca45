/*
 * Tells Hilt which concrete classes answer for the two permission interfaces in the
 * application-wide component.
 */
package app.permission

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Binds the permission checks (context-based checker, service over SystemPermission). */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PermissionModule {
    @Binds
    abstract fun bindPermissionChecker(implementation: ContextPermissionChecker): PermissionChecker

    @Binds
    abstract fun bindPermissionService(implementation: PermissionServiceImpl): PermissionService
}
