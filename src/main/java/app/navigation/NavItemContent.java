/*
 * Restart lambda that reruns app.catalog.FilterSheet.show with the captured label, description,
 * the two Function0 values and the composable content. It passes the stored changed value with its
 * lowest bit set, after running it through updateChangedFlags.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Replays one x8.a_2.c call with the captured arguments. Invoke reads its second argument but
 * discards it.
 * (x8.a_2.c is app.catalog.FilterSheet.show, the filter sheet; kotlinc builds its own restart lambda.)
 */
public final class NavItemContent extends Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function0 iconProvider;
    public final String description;
    public final kotlin.jvm.functions.Function0 labelProvider;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int flags;

    public NavItemContent(String label, kotlin.jvm.functions.Function0 iconProvider, String description, kotlin.jvm.functions.Function0 labelProvider, androidx.compose.runtime.internal.ComposableLambda content, int $changed, int flags) {
        super(2);
        this.label = label;
        this.iconProvider = iconProvider;
        this.description = description;
        this.labelProvider = labelProvider;
        this.content = content;
        this.changed = $changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer doing the restart. The int argument from the composer is read and
        // ignored, so only the stored changed value reaches FilterSheet.show.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.label;
        kotlin.jvm.functions.Function0 callback = this.iconProvider;
        String str2 = this.description;
        kotlin.jvm.functions.Function0 callback2 = this.labelProvider;
        // content is cast back to Function2 to match the parameter FilterSheet.show takes.
        app.catalog.FilterSheet.show(str, callback, str2, callback2, (kotlin.jvm.functions.Function2) this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
