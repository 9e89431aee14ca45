package app.menu;

import android.view.SubMenu;

import l.b1_2;

/**
 * Merges both menu contracts and declares no members of its own.
 */
@b1_2(b1_2.a_2.LIBRARY_GROUP_PREFIX)
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
