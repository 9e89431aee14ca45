package app.chat.actions;

/**
 * Unboxes an Integer argument to its int value.
 */
public final class IntUnboxAction implements vr0.l_2 {
    public IntUnboxAction() {}

    public IntUnboxAction(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Integer number = (Integer) obj;
        // A null argument throws NullPointerException here.
        return number.intValue();
    }
}
