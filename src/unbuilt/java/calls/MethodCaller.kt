/*
 * Wraps a reflected Method as a Caller in two forms. One takes the receiver as its first argument,
 * and the other is fixed to a receiver at construction. Both check the arguments before the method
 * is invoked reflectively.
 */
package calls

import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class MethodCaller(
    val method: Method,
    override val parameterTypes: List<Type>
) : Caller<Method> {
    override val returnType: Type = method.returnType

    override val member: Method?
        get() = null

    class UnboundMethodCaller(unboxMethod: Method) :
        MethodCaller(unboxMethod, listOf(unboxMethod.declaringClass)) {

        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)

            // For args [obj, 5], the method runs on obj with [5], and for args [obj] it runs with
            // no arguments.
            val instance = args[0]
            // The first argument is the receiver; the rest are passed on to the method.
            val copyOfRange = if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size)
            return callMethod(instance, copyOfRange)
        }
    }

    /**
     * Its parameter types are empty, so every argument goes straight to the method on the stored
     * receiver.
     */
    class BoundMethodCaller(unboxMethod: Method, val receiver: Any?) : MethodCaller(unboxMethod, emptyList()), BoundCaller {

        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            return callMethod(receiver, args)
        }
    }

    /**
     * Method.invoke accepts a null receiver only for static methods.
     */
    fun callMethod(receiver: Any?, args: Array<out Any?>): Any? =
        method.invoke(receiver, *args)

}
