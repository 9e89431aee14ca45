/*
 * Receiver context that holds any declaration descriptor and exposes it through a getter. The
 * receiver type and round go to the base class, and the name may be null.
 */
package context.types

import descriptors.DeclarationDescriptor
import names.Name
import types.KotlinType

class DeclarationContext internal constructor(
    declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    private val nameField: Name?,
    round: Round?,
) : BaseReceiverContext(receiverType, round), Cap {
    private val declarationDescriptorField = declarationDescriptor
    override fun getName(): Name? = nameField

    /**
     * Gets the [DeclarationDescriptor] for this context.
     */
    fun getDeclarationDescriptor(): DeclarationDescriptor = this.declarationDescriptorField

    /**
     * The text shows only the descriptor, not the receiver type or name.
     */
    override fun toString(): String = "Cxt { $declarationDescriptorField }"
}
