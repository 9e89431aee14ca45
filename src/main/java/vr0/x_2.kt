/*
 * Generic interface joining Function and FunctionBase, with arity and a vararg method returning R.
 */
package vr0

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface x_2<R> : Function<R>, FunctionBase<R> {
    override val arity: Int
    fun i(vararg args: Any?): R
}
