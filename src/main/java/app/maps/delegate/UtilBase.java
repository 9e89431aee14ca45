/*
 * Empty class with no state or methods, which EqualityUtil extends.
 */
package app.maps.delegate;

public class UtilBase {
}
