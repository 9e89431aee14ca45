/*
 * Adds to h_2 two lookups that each return a single C value, rather than a list, for a container,
 * proto and type table.
 */
package zt0;

public interface e_2<A, C> extends h_2<A> {
    @ux0.m_2
    C h(@ux0.l_2 n0_2 container, @ux0.l_2 ht0.a_2.n_2 proto, @ux0.l_2 du0.u0_2 typeTable);

    @ux0.m_2
    C j(@ux0.l_2 n0_2 container, @ux0.l_2 ht0.a_2.n_2 proto, @ux0.l_2 du0.u0_2 typeTable);
}
