/*
 * Declares one operation that takes no arguments and returns nothing.
 */
package resource;

public interface Clearable {

    void clear();
}
