package calls

import java.lang.reflect.Type

/**
 * A Caller with no member and no parameters whose call always throws and whose return type is
 * void.
 */
internal object UnsupportedCaller : Caller<Nothing?> {
    override val member: Nothing?
        get() = null

    override val parameterTypes: List<Type>
        get() = emptyList()

    override fun call(args: Array<Any?>): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }

    override val returnType: Type
    get() = Void.TYPE
}
