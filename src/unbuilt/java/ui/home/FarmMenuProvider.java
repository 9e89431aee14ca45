package ui.home;

import app.navigation.MenuAction;
import app.navigation.MenuItem;

import com.evsara.admin.R;

import e4.h_2;

import k2.u_2;

import menu.MenuItemContent;

import pu0.m_2;
import pu0.s_2;

import contracts.l_2;

import app.collections.x_2;

/**
 * Supplies a fixed set of menu actions.
 */
@u_2(parameters = 1)
public final class FarmMenuProvider implements h_2<MenuAction> {

    public static final int VERSION = 0;

    public FarmMenuProvider() {
    }

    @l_2
    @java.lang.Override
    public m_2<MenuAction> X() {
        // Returns two actions in order: the titled menu first, then Reset. GPS and BrasaVio pass 1
        // as the second MenuItem argument; account and feed pass 2.
        return s_2.q((MenuAction) new MenuAction.MenuData("Maple Ridge Golf", x_2.O(new MenuItem(MenuItem.Type.GPS, 1, new MenuItemContent(R.drawable.map, "Manage GPS", null, 4, null)), new MenuItem(MenuItem.Type.BRASAVIO, 1, new MenuItemContent(R.drawable.brasavio, "Manage BrasaVio", null, 4, null)), new MenuItem(MenuItem.Type.ACCOUNT, 2, new MenuItemContent(R.drawable.profile, "My Account", null, 4, null)), new MenuItem(MenuItem.Type.FEED, 2, new MenuItemContent(R.drawable.feed, "Manage Feed", null, 4, null)))), (MenuAction) MenuAction.Reset.INSTANCE);
    }
}
