package app.studio.compose;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import app.navigation.GlassNavBar;
import app.navigation.ThemeValues;
import app.widget.ui.MainActivityIntCallback;

import com.cyvinix.one4widgets.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * BoxWithConstraints content of the main screen's tab bar (kind 2, the one MainTabsContent builds):
 * the glass nav bar over the tab items, its selected pill given the width the box leaves after the
 * bar's inner padding and the other items.
 */
public final class StudioLambda extends Lambda implements Function3 {
    public final List items;
    public final int kind;
    public final MainActivity activity;

    public StudioLambda(List items, int kind, MainActivity activity) {
        super(3);
        this.items = items;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The bar is at most barWidth wide; inside its padding every other item keeps itemWidth and
        // a gap of 2, and the selected pill may take what is left (never less than an item).
        float barWidth = Math.min(ThemeValues.maxWidth(scope), GlassNavBar.barWidth);
        int others = Math.max(0, items.size() - 1);
        float selectedMax = Math.max(GlassNavBar.itemWidth, barWidth - 2 * GlassNavBar.padding - others * (GlassNavBar.itemWidth + 2));
        GlassNavBar.NavItems(items, ((Number) activity.selectedTab.getValue()).intValue(), new MainActivityIntCallback(activity, 1), selectedMax, composer, 0);
        return Unit.INSTANCE;
    }
}
