/*
 * Combines ExtendedMenu's constants and contract with the platform SubMenu, adding no members.
 */
package app.menu;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
