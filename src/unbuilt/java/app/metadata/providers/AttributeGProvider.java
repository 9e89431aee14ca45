/*
 * Defers ProtoTable.ProtoExtensionTable.resolveG for a given owner table and feed entry until the
 * function is invoked; both values are fixed when the object is built.
 */
package app.metadata.providers;

import app.feed.scheduled.ScheduledFeed;
import kotlin.jvm.functions.Function0;

public class AttributeGProvider implements Function0 {
    
    public final ProtoTable owner;
    public final ScheduledFeed.Entry attribute;
    
    public AttributeGProvider(ProtoTable owner, ScheduledFeed.Entry attribute) {
        this.owner = owner;
        this.attribute = attribute;
    }
    
    @Override
    public Object invoke() {
        return ProtoTable.ProtoExtensionTable.resolveG(owner, attribute);
    }
}
