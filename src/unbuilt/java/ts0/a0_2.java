/*
 * Extends dt0.s_2 with one method that returns the modifiers as an int.
 */
package ts0;

public interface a0_2 extends dt0.s_2 {
    public int getModifiers();
}
