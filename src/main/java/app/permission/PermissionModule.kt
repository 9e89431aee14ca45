package app.permission

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PermissionModule {
    @Binds
    abstract fun bindPermissionService(impl: PermissionServiceImpl): PermissionService

    @Binds
    abstract fun bindPermissionChecker(impl: ContextPermissionChecker): PermissionChecker
}
