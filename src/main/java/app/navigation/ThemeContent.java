/*
 * Restart lambda registered by AppTheme.ThemeContent: it reruns that method with the captured
 * colour, darkTheme flag and content.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeContent extends Lambda implements Function2 {
    public final long color;
    public final boolean darkTheme;
    public final Function2 content;

    public ThemeContent(long color, boolean darkTheme, Function2 content, int $changed) {
        super(2);
        this.color = color;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed mask is a fixed constant run through updateChangedFlags, because the
        // $changed given to the constructor is not stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        AppTheme.ThemeContent(this.color, this.darkTheme, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
