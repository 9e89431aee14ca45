/*
 * Each get call returns DelayedTask.create()'s result; neither constructor keeps state, so variant
 * is ignored.
 */
package app.resources2;

import en.Supplier;

public final class ValueSupplier implements Supplier {

    public ValueSupplier() {
    }

    @Override
    public final Object get() {
        return DelayedTask.create();
    }

    public ValueSupplier(int variant) {
    }

}
