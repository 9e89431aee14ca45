/*
 * Receiver context pairing a receiver type and round, both handed to its base, with a class
 * descriptor and an optional name; the descriptor is used only in toString.
 */
package context.types

import descriptors.ClassDescriptor
import names.Name
import types.KotlinType

class ClassifierReceiverContext
internal constructor(
    classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val nameField: Name?,
    round: Round?,
) : BaseReceiverContext(receiverType, round),
    Cap {
    private val classDescriptor = classDescriptor
    override fun getName(): Name? = nameField

    override fun toString(): String = "${this.type}: Ctx { $classDescriptor }"
}
