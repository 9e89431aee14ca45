/*
 * Generic one-method contract that maps an input value to an output value.
 */
package location2;

public interface Converter<InputType, OutputType> {
    OutputType convert(InputType input);
}
