package app.core;

import java.util.List;
import java.util.Map;

public interface JsonStore {
    /**
     * Returns null when the key is missing, while getList and getMap results are never null.
     */
    @ux0.m_2
    <T> T getValue(@ux0.l_2 String key, @ux0.l_2 Class<T> type);

    @ux0.l_2
    <T> List<T> getList(@ux0.l_2 String key, @ux0.l_2 Class<T> type);

    /**
     * A null list is accepted here; the result is always a non-null string.
     */
    @ux0.l_2
    <T> String writeList(@ux0.m_2 List<? extends T> values, @ux0.l_2 Class<T> type);

    @ux0.l_2
    <T, U> Map<T, U> getMap(@ux0.l_2 String key, @ux0.l_2 Class<T> keyType, @ux0.l_2 Class<U> valueType);

    @ux0.l_2
    <T> String writeValue(T value, @ux0.l_2 Class<T> type);
}
