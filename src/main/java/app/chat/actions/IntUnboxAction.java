/*
 * Unboxes an Integer argument with intValue, then autoboxing returns it as Object; a null argument
 * throws NullPointerException.
 */
package app.chat.actions;

public final class IntUnboxAction implements kotlin.jvm.functions.Function1 {
    public IntUnboxAction() {}

    public IntUnboxAction(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Integer number = (Integer) obj;
        return number.intValue();
    }
}
