/*
 * Adapts EntryMappers.SessionMapping.map to l_2 by casting the argument to j_2; other argument
 * types throw ClassCastException.
 */
package app.di.mappers;

import util.lambdas.j_2;
import app.util.functional.l_2;

public class ToSessionMapper implements l_2 {
    public static final ToSessionMapper INSTANCE = new ToSessionMapper(0);
    public ToSessionMapper() {}
    public ToSessionMapper(int i) {}
    @Override public Object invoke(Object p) { return EntryMappers.SessionMapping.map((j_2) p); }
}
