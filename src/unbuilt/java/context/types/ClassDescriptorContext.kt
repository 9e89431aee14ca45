/*
 * Wraps a class descriptor as a context whose type is the class's default type. Equality, hash
 * code and text all derive from that single descriptor.
 */
package context.types

import descriptors.ClassDescriptor
import types.SimpleType

open class ClassDescriptorContext internal constructor(
    classDescriptor: ClassDescriptor,
    outer: ClassDescriptorContext?,
) : Analytics,
    ClassifierHolder {
    private val classDescriptorField = classDescriptor

    /**
     * With no outer context given, the object is its own outer, so this field is never null.
     */
    private val outerContext: ClassDescriptorContext = outer ?: this
    private val descriptorField = classDescriptor

    override fun getType(): SimpleType = classDescriptorField.defaultType

    /**
     * Two contexts are equal when their descriptors are equal, whatever their outer contexts; any
     * object that is not a ClassDescriptorContext compares false.
     */
    override fun equals(other: Any?): Boolean = classDescriptorField == (other as? ClassDescriptorContext)?.classDescriptorField

    override fun hashCode(): Int = classDescriptorField.hashCode()

    final override fun getClassDescriptor(): ClassDescriptor = classDescriptorField

    override fun toString(): String = "Class{${getType()}}"
}
