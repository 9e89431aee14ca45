/*
 * Implements g_2 by passing the received container straight to AbtRegistrar.a and returning its
 * result unchanged.
 */
package app.cache;

import cm.d_2;
import cm.g_2;

import com.google.firebase.abt.component.AbtRegistrar;

/**
 * Delegates component creation to {@link AbtRegistrar}.
 */
public final class AbtComponentFactory implements g_2 {
    @Override
    public final Object a(d_2 componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }
}
