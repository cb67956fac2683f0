/*
 * Supplies the Compose content for ThemeSheetFragment in two layers, chosen by mode. Mode 1, which
 * the fragment builds in onCreateView, wraps everything in AppTheme.ThemeContent using the brand
 * colour as accent and the dark-theme flag from WidgetTheme. Inside it, a mode 0 instance sharing
 * the same fragment and view renders FormulaUtils.StudioContent. That inner layer reads the
 * fragment's widthDp and refreshCount states, so changing either one recomposes the studio
 * content.
 */
package app.widget;

import app.navigation.AppTheme;
import app.widget3.WidgetTheme;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.FormulaUtils;

public final class ComposeContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final ThemeSheetFragment fragment;
    public final ComposeView composeView;

    public ComposeContentLambda(ThemeSheetFragment fragment, ComposeView composeView, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ComposeView composeView = this.composeView;
        ThemeSheetFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // Follows the Compose skip contract: when the changed flags and
                // composer.getSkipping() allow it, the whole body is skipped with skipToGroupEnd
                // and nothing is emitted.
                if ((((Number) changedValue).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Divides the stored integer by the display density, so the value stored in
                    // widthDp is treated as pixels. For example, 1080 on a 2.75-density screen
                    // gives about 392.7.
                    float width = ((Number) fragment.widthDp.getValue()).intValue() / composeView.getResources().getDisplayMetrics().density;
                    // The current refreshCount is passed in, so the content follows that counter.
                    // ThemeSheetFragment raises it in onResume() and in onHiddenChanged(false).
                    FormulaUtils.StudioContent(width, ((Number) fragment.refreshCount.getValue()).intValue(), null, null, null, 0, composer, 0, 60);
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changedValue).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long accent = androidx.compose.ui.graphics.ColorKt.Color(fragment.requireContext().getColor(R.color.brand));
                    Context requireContext = fragment.requireContext();
                    // The content slot is a fresh mode 0 instance over the same fragment and view,
                    // so the outer theme always hosts the studio layer.
                    AppTheme.ThemeContent(accent, WidgetTheme.isDarkTheme(requireContext), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2095618326, true, new ComposeContentLambda(fragment, composeView, 0), composer, 54), composer, 3072);
                }
                return unit;
            }
        }
    }
}
