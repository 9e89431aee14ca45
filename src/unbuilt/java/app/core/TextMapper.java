package app.core;

public interface TextMapper {

    /**
     * Both mappers take and return non-null strings.
     */
    @ux0.l_2
    String mapPrimary(@ux0.l_2 String value);

    @ux0.l_2
    String mapSecondary(@ux0.l_2 String value);
}
