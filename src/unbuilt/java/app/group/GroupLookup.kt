package app.group

import su0.m_2
import su0.n_2
import su0.o_2

/**
 * Throws UnsupportedOperationException unless this is an o_2; otherwise indexes it by name.
 */
@SinceKotlin("1.2")
fun n_2.findGroupByName(name: String): m_2? = (this as? o_2
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))[name]
