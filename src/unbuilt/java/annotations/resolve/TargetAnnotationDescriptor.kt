/*
 * Builds the argument map for a target annotation usage lazily through the context's storage
 * manager. The first argument is turned into a list before mapping: an array gives its elements,
 * and a single value is wrapped in a one-element list. Both forms then share one mapping path, and
 * the result is stored under the target value name.
 */
package annotations.resolve

import builtins.BuiltinNames.SourceElements
import constants.Analytics
import names.Name
import storage.getValue
import structure.AnnotationUsage
import structure.ArrayAnnotationValue
import structure.SingleAnnotationValue
import eldania.ResolverContext

/**
 * Descriptor representing the TARGET class of annotations.
 *
 */
class TargetAnnotationDescriptor(
    annotation: AnnotationUsage,
    c: ResolverContext,
) : EndRoundData(
    c,
    annotation,
    SourceElements.TARGET_SOURCE,
) {
    /**
     * The value arguments for this descriptor, built lazily.
     */
    override val allValueArguments: Map<Name, Analytics<Any>> by c.components.storageManager.createLazyValue {
        // Any other argument kind, including a null one, produces null here.
        val valueArguments = firstArgument.let { argument ->
            when (argument) {
                is ArrayAnnotationValue ->
                    Cap.mapTargetArguments(argument.elements())
                is SingleAnnotationValue ->
                    Cap.mapTargetArguments(listOf(argument))
                else -> null
            }
        }.let {
            // A null mapping stays null so that the fallback below applies.
            if (it == null) null
            else mapOf(StandardNames.TARGET_VALUE to it)
        }
        // Callers therefore always get a map, which is empty when nothing could be mapped.
        valueArguments ?: emptyMap()
    }
}
