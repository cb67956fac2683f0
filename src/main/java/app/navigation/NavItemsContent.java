/*
 * Restart lambda registered by GlassNavBar.NavItems: invoking it with a Composer reruns NavItems
 * with the captured items, selectedIndex, onItemClick and selectedItemMaxWidth.
 */
package app.navigation;

import app.widget.ui.MainActivityIntCallback;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class NavItemsContent extends Lambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final int selectedIndex;
    public final MainActivityIntCallback onItemClick;
    public final float selectedItemMaxWidth;

    /**
     * The $changed argument is accepted but not stored, so invoke passes updateChangedFlags(1)
     * whatever the original flags were.
     */
    public NavItemsContent(List list, int selectedIndex, MainActivityIntCallback onItemClick, float selectedItemMaxWidth, int $changed) {
        super(2);
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
        this.selectedItemMaxWidth = selectedItemMaxWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        GlassNavBar.NavItems(this.items, this.selectedIndex, this.onItemClick, this.selectedItemMaxWidth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
