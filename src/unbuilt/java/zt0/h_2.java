/*
 * Lookups that each return a list of A. Most take a container plus a proto, some with a member
 * kind. Two take a name resolver for a type-parameter or type proto, and one takes only a nested
 * container. k is the only method that returns a single A, built from an annotation proto and a
 * name resolver.
 */
package zt0;

import java.util.List;

public interface h_2<A> {
    @ux0.l_2
    List<A> a(@ux0.l_2 n0_2 container, @ux0.l_2 ot0.o_2 proto, @ux0.l_2 d_2 kind);

    @ux0.l_2
    List<A> b(@ux0.l_2 n0_2 container, @ux0.l_2 ot0.o_2 proto, @ux0.l_2 d_2 kind);

    @ux0.l_2
    List<A> c(@ux0.l_2 ht0.a_2.s_2 typeParameterProto, @ux0.l_2 jt0.c_2 nameResolver);

    @ux0.l_2
    List<A> d(@ux0.l_2 n0_2 container, @ux0.l_2 ht0.a_2.n_2 proto);

    @ux0.l_2
    List<A> e(@ux0.l_2 n0_2 container, @ux0.l_2 ht0.a_2.n_2 proto);

    @ux0.l_2
    List<A> f(@ux0.l_2 n0_2 container, @ux0.l_2 ht0.a_2.g_2 proto);

    @ux0.l_2
    List<A> g(@ux0.l_2 n0_2.a_2 container);

    /**
     * Extends the member lookup with a parameter index and parameter proto, the same five inputs
     * that h0_2 captures before calling k0_2.C.
     */
    @ux0.l_2
    List<A> i(@ux0.l_2 n0_2 container, @ux0.l_2 ot0.o_2 proto, @ux0.l_2 d_2 kind, int parameterIndex,
            @ux0.l_2 ht0.a_2.u_2 parameterProto);

    @ux0.l_2
    A k(@ux0.l_2 ht0.a_2.b_2 annotationProto, @ux0.l_2 jt0.c_2 nameResolver);

    @ux0.l_2
    List<A> l(@ux0.l_2 ht0.a_2.q_2 typeProto, @ux0.l_2 jt0.c_2 nameResolver);
}
