/*
 * Turns a nullable link type id, a value and a display name into a NavigationAction, or returns
 * null when the inputs are not enough to build one.
 */
package feed.mappers;

import feed.LinkType;
import feed.NavigationAction;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.Nullable;

public final class LinkFactory {
    @Nullable
    public static final NavigationAction createLink(
            @Nullable Integer type,
            @Nullable String value,
            @Nullable String displayName) {
        // An id that fromId cannot map gives null here, and the method then returns null without
        // building anything.
        LinkType.Kind linkType = LinkType.Companion.fromId(type);
        NavigationAction action = null;
        if (linkType != null) {
            switch (linkType) {
                case URL:
                    if (value != null) {
                        // The display name falls back to the value: type URL, value "a" and a null
                        // name give the title "a" and a Link to "a".
                        action = new NavigationAction(
                                displayName == null ? value : displayName,
                                new NavigationAction.ActionTarget.Link(value));
                    }
                    break;
                case NAVIGATION:
                    // A navigation action needs a name but not a value; a null value becomes an
                    // empty target string.
                    if (displayName != null) {
                        action = new NavigationAction(
                                displayName,
                                new NavigationAction.ActionTarget.Navigation(value == null ? "" : value));
                    }
                    break;
                default:
                    // Reached for any other Kind constant, so a new constant in LinkType.Kind
                    // makes this method throw for that type.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return action;
    }
}
