/*
 * Implements vr0.a_2 with a no-argument invoke that returns whatever ChatActions.createResult
 * produces on each call.
 */
package app.chat.actions;

public final class ResultAction implements vr0.a_2 {
    public ResultAction() {}

    public ResultAction(int i) {}

    @Override
    public final Object invoke() {
        Object result = ChatActions.createResult();
        return result;
    }
}
