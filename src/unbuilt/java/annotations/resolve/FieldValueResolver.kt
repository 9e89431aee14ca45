package annotations.resolve

import constants.Analytics
import descriptors.Descriptor
import structure.SessionInfo

/**
 * Resolves nothing: every field yields null, whatever its descriptor.
 */
interface FieldValueResolver {
    /**
     * Resolves the value of the field [field] with the descriptor [descriptor].
     */
    fun resolveFieldValue(field: SessionInfo, descriptor: Descriptor) : Analytics<*>?
    object NullFieldValueResolver : FieldValueResolver {
        override fun resolveFieldValue(field: SessionInfo, descriptor: Descriptor): Analytics<*>? = null
    }
}
