package ui.home;

import app.navigation.MenuAction;
import app.navigation.MenuItem;

import com.evsara.admin.R;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import menu.MenuItemContent;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

/**
 * Supplies a fixed set of menu actions.
 */
@StabilityInferred(parameters = 1)
public final class FarmMenuProvider implements PreviewParameterProvider<MenuAction> {

    public static final int VERSION = 0;

    public FarmMenuProvider() {
    }

    @NotNull
    @java.lang.Override
    public Sequence<MenuAction> getValues() {
        // Returns two actions in order: the titled menu first, then Reset. GPS and BrasaVio pass 1
        // as the second MenuItem argument; account and feed pass 2.
        return SequencesKt.sequenceOf((MenuAction) new MenuAction.MenuData("Maple Ridge Golf", CollectionsKt.listOf(new MenuItem(MenuItem.Kind.GPS, 1, new MenuItemContent(R.drawable.map, "Manage GPS", null)), new MenuItem(MenuItem.Kind.BRASAVIO, 1, new MenuItemContent(R.drawable.brasavio, "Manage BrasaVio", null)), new MenuItem(MenuItem.Kind.ACCOUNT, 2, new MenuItemContent(R.drawable.profile, "My Account", null)), new MenuItem(MenuItem.Kind.FEED, 2, new MenuItemContent(R.drawable.feed, "Manage Feed", null)))), (MenuAction) MenuAction.Reset.INSTANCE);
    }
}
