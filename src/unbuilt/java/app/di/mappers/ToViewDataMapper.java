/*
 * Adapts SerializerUtils.toViewData to l_2 by casting the argument to a0_2; any other argument
 * type throws ClassCastException.
 */
package app.di.mappers;

import ns0.a0_2;
import app.util.functional.l_2;

public class ToViewDataMapper implements l_2 {
    public static final ToViewDataMapper INSTANCE = new ToViewDataMapper(0);
    public ToViewDataMapper() {}
    public ToViewDataMapper(int i) {}
    @Override public Object invoke(Object p) { return SerializerUtils.toViewData((a0_2) p); }
}
