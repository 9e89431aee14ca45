/*
 * Adapts SerializerUtils.toEntity to l_2 by casting the argument to a0_2; other types throw
 * ClassCastException.
 */
package app.di.mappers;

import ns0.a0_2;
import app.util.functional.l_2;

public class ToEntityMapper implements l_2 {
    public static final ToEntityMapper INSTANCE = new ToEntityMapper(0);
    public ToEntityMapper() {}
    public ToEntityMapper(int i) {}
    @Override public Object invoke(Object p) { return SerializerUtils.toEntity((a0_2) p); }
}
