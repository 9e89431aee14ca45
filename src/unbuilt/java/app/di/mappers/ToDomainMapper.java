package app.di.mappers;

import ns0.a0_2;
import app.util.functional.l_2;

public class ToDomainMapper implements l_2 {
    public static final ToDomainMapper INSTANCE = new ToDomainMapper(0);
    public ToDomainMapper() {}
    public ToDomainMapper(int i) {}
    /**
     * Throws ClassCastException unless the argument is an a0_2.
     */
    @Override public Object invoke(Object p) { return SerializerUtils.toDomain((a0_2) p); }
}
