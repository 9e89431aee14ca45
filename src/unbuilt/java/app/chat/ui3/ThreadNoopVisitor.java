/*
 * Casts its argument to VisitorEvent, throwing for other non-null types, then returns xq0.g2_2.a
 * without any other work.
 */
package app.chat.ui3;

import events.VisitorEvent;

public final class ThreadNoopVisitor implements vr0.l_2 {
    public ThreadNoopVisitor() {}

    public ThreadNoopVisitor(int i) {}

    @Override
    public final Object invoke(Object obj) {
        VisitorEvent visitorEvent = (VisitorEvent) obj;
        return xq0.g2_2.a;
    }
}
