/*
 * Wraps a reflected method whose parameters end with a Composer, a run of changed int slots and
 * default bitmask ints, and calls it with only the caller's real arguments. ComposableInfo
 * supplies the three counts, from which invoke builds the full argument array. Equality depends
 * only on the wrapped method.
 */
package composable

import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Parameter
import kotlin.math.min

class ComposableMethod(
    val method: Method,
    private val signature: ComposableInfo
) {

    /**
     * Index of the Composer slot, which sits right after the real parameters.
     */
    val paramOffset get() = signature.realParamsCount

    /**
     * Exposes only the caller-facing parameter types, hiding the trailing slots.
     */
    val parameterTypes get(): Array<Class<*>> = method.parameterTypes
        .copyOfRange(0, signature.realParamsCount)

    val parameters get(): Array<Parameter> = method.parameters
        .copyOfRange(0, signature.realParamsCount)

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    operator fun invoke(composer: Composer, obj: Any?, vararg args: Any?): Any? {
        val realParamsCount = signature.realParamsCount
        val skipParams = signature.changedParams
        val needDefaultsParams = signature.defaultParams

        val paramsTotalCount = method.parameterTypes.size

        // Changed slots run from argIndex up to changedIndexEndExclusive, and the default masks
        // fill the rest.
        val argIndex = realParamsCount + 1
        val changedIndexEndExclusive = argIndex + skipParams

        // One bitmask per group of 31 params; a bit is set when that argument is missing or null
        val defaultParams = Array(needDefaultsParams) { groupIndex ->
            (groupIndex * 31 until min(groupIndex * 31 + 31, realParamsCount))
                .map { if (it >= args.size || args[it] == null) 1 else 0 }
                .foldIndexed(0) { index, acc, value -> acc or (value shl index) }
        }

        // With 3 real, 1 changed and 1 default slot, args ("a", null) become "a", null, the third
        // type's default, composer, 0, then mask 6, because bits 1 and 2 mark the null and missing
        // arguments.
        val callArgs = Array(paramsTotalCount) { index ->
            when (index) {
                in (0 until realParamsCount) -> {
                    args.getOrElse(index) { method.parameterTypes[index].default }
                }

                realParamsCount -> {
                    composer
                }

                argIndex -> { // Start of changed params
                    // Every changed slot is passed as 0.
                    0
                }

                in (realParamsCount + 2 until changedIndexEndExclusive) -> {
                    0
                }

                in (changedIndexEndExclusive until paramsTotalCount) -> {
                    // default params
                    defaultParams[index - changedIndexEndExclusive]
                }

                else -> error("Unexpected index")
            }
        }

        return method(obj, *callArgs)
    }

    /**
     * Compares only the wrapped method and ignores the signature, matching hashCode.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ComposableMethod -> method == other.method
        else -> false
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }


}
