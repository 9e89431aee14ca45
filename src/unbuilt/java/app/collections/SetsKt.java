/*
 * Static set helpers, each of which forwards its arguments to a static method of another class or
 * to a constructor and returns that result unchanged, with no checks or copying of its own. The
 * factories take varargs arrays, and the minus and plus helpers take a set followed by either one
 * element or an Iterable. The class extends o1_2 and passes 0 to its constructor.
 */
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

    @org.jetbrains.annotations.NotNull
    public static Set mutableSetOf(@org.jetbrains.annotations.NotNull Object... elements) {
        // The varargs array goes straight to the delegate, so a call with no arguments passes an
        // empty array, not null.
        return n1_2.q(elements);
    }

    @org.jetbrains.annotations.NotNull
    public static HashSet hashSetOf(@org.jetbrains.annotations.NotNull Object... elements) {
        return n1_2.m(elements);
    }

    @org.jetbrains.annotations.NotNull
    public static Set emptyReadOnlySet() {
        // Reads a static field instead of building a new set.
        return l0_2.X;
    }

    @org.jetbrains.annotations.NotNull
    public static LinkedHashSet linkedSetOf(@org.jetbrains.annotations.NotNull Object... elements) {
        return n1_2.o(elements);
    }

    @org.jetbrains.annotations.NotNull
    public static Set orderedSetOf(@org.jetbrains.annotations.NotNull Object... elements) {
        return n1_2.u(elements);
    }

    @org.jetbrains.annotations.NotNull
    public static Set setOfOne(Object element) {
        return m1_2.f(element);
    }

    @org.jetbrains.annotations.NotNull
    public static TreeSet sortedSetOf(@org.jetbrains.annotations.NotNull Object... elements) {
        return m1_2.h(elements);
    }

    @org.jetbrains.annotations.NotNull
    @kotlin.SinceKotlin(version = "1.3")
    @xq0.w0_2
    public static Set optimizeReadOnlySet(@org.jetbrains.annotations.NotNull Set set) {
        return m1_2.a(set);
    }

    @org.jetbrains.annotations.NotNull
    @kotlin.SinceKotlin(version = "1.3")
    @xq0.w0_2
    public static Set createSet() {
        return new ar0.j_2<>();
    }

    /**
     * A variation of [createSet] which specifies the initial capacity of the builder.
     */
    @org.jetbrains.annotations.NotNull
    @kotlin.SinceKotlin(version = "1.3")
    @xq0.w0_2
    public static Set createSetWithCapacity(int capacity) {
        // Builds the same ar0.j_2 type as createSet; the only difference is the capacity passed to
        // its constructor.
        return new ar0.j_2<>(capacity);
    }

    /**
     * The 0 passed to super is the only constructor argument, and SetsKt adds no fields.
     */
    public SetsKt() {
        super(0);
    }

    @org.jetbrains.annotations.NotNull
    public static Set minusAllFrom(@org.jetbrains.annotations.NotNull Set set, @org.jetbrains.annotations.NotNull Iterable iterable) {
        // The set and the Iterable are both marked NotNull and are forwarded in that order as
        // given, so any rules about removal come from the delegate.
        return o1_2.C(set, iterable);
    }

    @org.jetbrains.annotations.NotNull
    public static Set minusOneFrom(@org.jetbrains.annotations.NotNull Set set, Object element) {
        return o1_2.D(set, element);
    }

    @org.jetbrains.annotations.NotNull
    public static Set plusAssignAll(@org.jetbrains.annotations.NotNull Set set, @org.jetbrains.annotations.NotNull Iterable iterable) {
        return o1_2.x(set, iterable);
    }

    @org.jetbrains.annotations.NotNull
    public static Set plusAssignOne(@org.jetbrains.annotations.NotNull Set set, Object element) {
        return o1_2.y(set, element);
    }
}
