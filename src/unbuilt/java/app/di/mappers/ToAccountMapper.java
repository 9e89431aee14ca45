/*
 * Adapts EntryMappers.AccountMapping.map to l_2 by casting the argument to j_2; any other type
 * throws ClassCastException.
 */
package app.di.mappers;

import util.lambdas.j_2;
import app.util.functional.l_2;

public class ToAccountMapper implements l_2 {
    public static final ToAccountMapper INSTANCE = new ToAccountMapper(0);
    public ToAccountMapper() {}
    public ToAccountMapper(int i) {}
    @Override public Object invoke(Object p) { return EntryMappers.AccountMapping.map((j_2) p); }
}
