package app.widget.action;

import app.navigation.AppTheme;
import app.widget.ComposableContentLambda;
import app.widget.WidgetCatalogFragment;
import app.widget3.WidgetTheme;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.ComposeView;

import com.cyvinix.one4widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content group (composer, changed flags); kind selects the content. Kind 13 is the
 * widget catalog tab: the widget browser inside AppTheme, sized with the view's density.
 */
public final class ContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContentLambda(Object first, int kind, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        if ((((Number) changedValue).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposeView composeView = (ComposeView) this.first;
        WidgetCatalogFragment fragment = (WidgetCatalogFragment) this.second;
        Context context = fragment.requireContext();
        // Same theme as the other tabs: the brand accent, dark or light from WidgetTheme.
        long accent = ColorKt.Color(context.getColor(R.color.brand));
        float density = composeView.getResources().getDisplayMetrics().density;
        AppTheme.ThemeContent(accent, WidgetTheme.isDarkTheme(context),
                ComposableLambdaKt.rememberComposableLambda(-1532741208, true, new ComposableContentLambda(fragment, density), composer, 54),
                composer, 3072);
        return Unit.INSTANCE;
    }
}
