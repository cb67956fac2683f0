package app.widget;

import H0.C0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/**
 * Holds two state values that ComposeContentLambda mode 0 reads while drawing.
 */
public final class ThemeSheetFragment extends S1.p_2 {
    public final W.c0_2 widthDp;
    public final W.c0_2 refreshCount;

    public ThemeSheetFragment() {
        // Both values start at 0. This class never changes widthDp.
        Integer initialValue = 0;
        W.P policy = W.P.r;
        widthDp = W.d_2.K(initialValue, policy);
        refreshCount = W.d_2.K(initialValue, policy);
    }

    @Override
    public final void A() {
        O = true;
        W.c0_2 refreshCount = this.refreshCount;
        // Each call adds one, for example 0 becomes 1 on the first call. The content sees a new
        // value every time.
        refreshCount.setValue(((Number) refreshCount.getValue()).intValue() + 1);
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        v8.k.f(inflater, "inflater");
        ComposeView view = new ComposeView(K(), null, 6);
        view.setViewCompositionStrategy(C0_2.n);
        ComposeContentLambda content = new ComposeContentLambda(this, view, 1);
        // The content is the mode-1 wrapper, which builds the mode-0 content inside AppTheme.
        view.setContent(new e0.a_2(content, true, -1800408611));
        return view;
    }

    @Override
    public final void y(boolean hidden) {
        // The counter is raised only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            W.c0_2 refreshCount = this.refreshCount;
            refreshCount.setValue(((Number) refreshCount.getValue()).intValue() + 1);
        }
    }
}
