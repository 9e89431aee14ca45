/*
 * Adapts EntryMappers.UserMapping.map to l_2 by casting the argument to j_2; other types throw
 * ClassCastException.
 */
package app.di.mappers;

import util.lambdas.j_2;
import app.util.functional.l_2;

public class ToUserMapper implements l_2 {
    public static final ToUserMapper INSTANCE = new ToUserMapper(0);
    public ToUserMapper() {}
    public ToUserMapper(int i) {}
    @Override public Object invoke(Object p) { return EntryMappers.UserMapping.map((j_2) p); }
}
