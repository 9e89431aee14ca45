package app.collections;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import app.collections.l0_2;
import app.collections.m1_2;
import app.collections.n1_2;
import app.collections.o1_2;

/**
 * Set factory and operator functions.
 */
public final class SetsKt extends o1_2 {

    /**
     * These factory wrappers only forward their varargs array to n1_2 or m1_2, unchanged.
     */
    @ux0.l_2
    public static Set mutableSetOf(@ux0.l_2 Object... elements) {
        return n1_2.q(elements);
    }

    @ux0.l_2
    public static HashSet hashSetOf(@ux0.l_2 Object... elements) {
        return n1_2.m(elements);
    }

    @ux0.l_2
    public static Set emptyReadOnlySet() {
        // Every call returns the same static field l0_2.X.
        return l0_2.X;
    }

    @ux0.l_2
    public static LinkedHashSet linkedSetOf(@ux0.l_2 Object... elements) {
        return n1_2.o(elements);
    }

    @ux0.l_2
    public static Set orderedSetOf(@ux0.l_2 Object... elements) {
        return n1_2.u(elements);
    }

    @ux0.l_2
    public static Set setOfOne(Object element) {
        return m1_2.f(element);
    }

    @ux0.l_2
    public static TreeSet sortedSetOf(@ux0.l_2 Object... elements) {
        return m1_2.h(elements);
    }

    @ux0.l_2
    @xq0.c1_2(version = "1.3")
    @xq0.w0_2
    public static Set optimizeReadOnlySet(@ux0.l_2 Set set) {
        return m1_2.a(set);
    }

    @ux0.l_2
    @xq0.c1_2(version = "1.3")
    @xq0.w0_2
    public static Set createSet() {
        // createSet and createSetWithCapacity both build ar0.j_2, differing only in the initial
        // capacity passed.
        return new ar0.j_2<>();
    }

    /**
     * A variation of [createSet] which specifies the initial capacity of the builder.
     */
    @ux0.l_2
    @xq0.c1_2(version = "1.3")
    @xq0.w0_2
    public static Set createSetWithCapacity(int capacity) {
        return new ar0.j_2<>(capacity);
    }

    public SetsKt() {
        super(0);
    }

    /**
     * The minus and plus functions forward to static methods of o1_2 with their arguments
     * unchanged.
     */
    @ux0.l_2
    public static Set minusAllFrom(@ux0.l_2 Set set, @ux0.l_2 Iterable iterable) {
        return o1_2.C(set, iterable);
    }

    @ux0.l_2
    public static Set minusOneFrom(@ux0.l_2 Set set, Object element) {
        return o1_2.D(set, element);
    }

    @ux0.l_2
    public static Set plusAssignAll(@ux0.l_2 Set set, @ux0.l_2 Iterable iterable) {
        return o1_2.x(set, iterable);
    }

    @ux0.l_2
    public static Set plusAssignOne(@ux0.l_2 Set set, Object element) {
        return o1_2.y(set, element);
    }
}
