/*
 * Shares one Context and one provider across every c_2 it builds, giving each its own namespace;
 * getInstance looks in the map first, so a namespace is built only once per cache.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import l.GuardedBy;
import l.VisibleForTesting;

import sl.c_2;

import en.b_2;

import vl.a_2;

/**
 * Keeps one instance per namespace, created on first request.
 */
public class ComponentCache {
    public final Context context;
    public final b_2<a_2> BaseComponentProvider;

    @GuardedBy("this") public final Map<String, c_2> instances = new HashMap<>();

    @VisibleForTesting(otherwise = 3)
    public ComponentCache(Context context, b_2<a_2> BaseComponentProvider) {
        this.context = context;
        this.BaseComponentProvider = BaseComponentProvider;
    }

    @VisibleForTesting
    public c_2 createInstance(String namespace) {
        return new c_2(context, BaseComponentProvider, namespace);
    }

    /**
     * Synchronized, so threads asking for the same namespace at once still get a single c_2; a
     * null namespace is stored like any other HashMap key.
     */
    public synchronized c_2 getInstance(String namespace) {
        if (!instances.containsKey(namespace)) {
            instances.put(namespace, createInstance(namespace));
        }
        return instances.get(namespace);
    }
}
