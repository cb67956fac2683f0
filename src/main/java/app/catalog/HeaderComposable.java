/*
 * Builds the catalog header in two layers chosen by kind. Kind 1 reads the brand colour and the
 * dark-theme flag from the Context and runs AppTheme.ThemeContent, whose content is a remembered
 * composable lambda wrapping a kind-0 instance. Kind 0 shows CommonComposables.header with a
 * localized eyebrow string and the captured text. CatalogViewBinder creates the kind-1 instance.
 */
package app.catalog;

import app.navigation.AppTheme;
import app.ui.CommonComposables;
import app.widget3.WidgetTheme;

import androidx.compose.runtime.Composer;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderComposable extends Lambda implements Function2 {
    public final int kind;
    public final Context context;
    public final String text;

    public HeaderComposable(int kind, Context context, String text) {
        super(2);
        this.kind = kind;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // When the masked bits equal 2 and composer.getSkipping() holds, composer.skipToGroupEnd() runs instead
                // of the body; the same check guards both kinds.
                if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The eyebrow text comes from Context.getString, so it is resolved on every
                    // run of this branch rather than through the composer.
                    String string = context.getString(R.string.catalog_eyebrow);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    CommonComposables.header(string, this.text, null, null, composer, 0);
                }
                return unit;
            }
            // Kind 1 and any other value other than 0 take this themed branch.
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The brand colour resource, an ARGB int, becomes a Compose Color value.
                    long c = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(R.color.brand));
                    // The content lambda is remembered through the composer and wraps a kind-0
                    // instance with the same context and text, so the themed content is the plain
                    // header.
                    AppTheme.ThemeContent(c, WidgetTheme.isDarkTheme(context), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(850963990, true, new HeaderComposable(0, context, text), composer, 54), composer, 3072);
                }
                return unit;
            }
        }
    }
}
