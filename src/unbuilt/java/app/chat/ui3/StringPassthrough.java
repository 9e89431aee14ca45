/*
 * Casts its argument to String and returns MessageComponents.stringPassthrough of it; a non-String
 * argument throws ClassCastException.
 */
package app.chat.ui3;

public final class StringPassthrough implements vr0.l_2 {
    public StringPassthrough() {}

    public StringPassthrough(int i) {}

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return MessageComponents.stringPassthrough(str);
    }
}
