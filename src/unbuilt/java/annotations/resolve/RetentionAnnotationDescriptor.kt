/*
 * Builds the argument map for a retention annotation usage on first access, using the context's
 * storage manager for the lazy value. The usage's first argument is mapped through Cap, and a
 * non-null result is stored under the retention value name.
 */
package annotations.resolve

import builtins.BuiltinNames.SourceElements
import constants.Analytics
import names.Name
import storage.getValue
import structure.AnnotationUsage
import eldania.ResolverContext

/**
 * Descriptor representing the RETENTION class of annotation.
 *
 */
class RetentionAnnotationDescriptor(
    annotation: AnnotationUsage,
    c: ResolverContext
) : EndRoundData(
    c,
    annotation,
    SourceElements.RETENTION_SOURCE,
) {
    /**
     * The value arguments for this descriptor, built lazily.
     */
    override val allValueArguments: Map<Name, Analytics<*>> by c.components.storageManager.createLazyValue {
        val valueArguments = Cap.mapRetentionArgument(firstArgument)?.let {
            mapOf(
                StandardNames.RETENTION_VALUE to it,
            )
        }
        // A null mapping yields an empty map, never a null one.
        valueArguments ?: emptyMap()
    }
}
