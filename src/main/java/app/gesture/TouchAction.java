/*
 * Four touch phases; getAll returns them in declaration order.
 */
package app.gesture;

public enum TouchAction {
    Idle(0),
    Down(0),
    Move(0),
    Up(0);

    TouchAction() {}

    /**
     * Builds a new array on each call, so changing it leaves later results untouched.
     */
    public static final TouchAction[] getAll() {
        return new TouchAction[]{
                Idle,
                Down,
                Move,
                Up};
    }

    TouchAction(int i) {}
}
