package app.binding

import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2
import kotlin.reflect.jvm.internal.KPropertyImpl

/**
 * Get delegation object of an extension [property][KProperty1].
 */
@SinceKotlin("1.1")
fun KProperty1<*, *>.delegateOf(): Any? {
    return (this as KProperty1<Any?, *>).getDelegate(KPropertyImpl.EXTENSION_PROPERTY_DELEGATE)
}

/**
 * Get delegation object of bounded [extension property][KProperty2] for the given receiver.
 */
@SinceKotlin("1.1")
fun <D> KProperty2<D, *, *>.boundDelegateOf(receiver: D): Any? {
    return (this as KProperty2<D, Any?, *>).getDelegate(receiver, KPropertyImpl.EXTENSION_PROPERTY_DELEGATE)
}
