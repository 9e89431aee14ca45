/*
 * Adds KType comparison and nullability helpers; each casts its KType arguments to KTypeImpl, so
 * other KType implementations throw ClassCastException.
 */
package app.binding

import iu0.e_2
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KTypeImpl

@SinceKotlin("1.1")
infix fun KType.isSameType(other: KType): Boolean =
    e_2.x((this as KTypeImpl).type, (other as KTypeImpl).type)

/**
 * Swaps the operands before calling isSameType.
 */
@SinceKotlin("1.1")
infix fun KType.isSameTypeReversed(other: KType): Boolean =
    other isSameType this

@SinceKotlin("1.1")
fun KType.withNullability(nullable: Boolean): KType =
    (this as KTypeImpl).makeNullableAsSpecified(nullable)
