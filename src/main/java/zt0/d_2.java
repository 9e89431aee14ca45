/*
 * Names four member kinds: function, property, property getter and property setter.
 */
package zt0;

public enum d_2 {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
