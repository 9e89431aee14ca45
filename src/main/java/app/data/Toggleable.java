/*
 * Single-method contract reporting whether the implementing object is enabled.
 */
package app.data;

public interface Toggleable
{
    public abstract boolean isEnabled();
}
