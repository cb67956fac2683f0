/*
 * Hosts the theme studio in a ComposeView and holds two snapshot states that the composition
 * reads. refreshCount is raised on each resume and each time the fragment becomes visible again.
 * This forces ComposeContentLambda to recompose the studio content with the new counter. The
 * composition is disposed when the view tree's lifecycle is destroyed.
 */
package app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSheetFragment extends Fragment {
    public final MutableState widthDp;
    public final MutableState refreshCount;

    public ThemeSheetFragment() {
        Integer initialValue = 0;
        // Both states start at 0 and use structural equality. Each increment is a different
        // Integer, so it always counts as a change.
        widthDp = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        refreshCount = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onResume() {
        super.onResume();
        MutableState refreshCount = this.refreshCount;
        // For example, the first resume moves 0 to 1, and each later resume adds one more.
        refreshCount.setValue(((Number) refreshCount.getValue()).intValue() + 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComposeView view = new ComposeView(requireContext());
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Mode 1 builds the themed outer layer, which in turn creates the mode 0 studio content.
        ComposeContentLambda content = new ComposeContentLambda(this, view, 1);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1800408611, true, content));
        return view;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Only becoming visible bumps the counter. Hiding the fragment leaves the state unchanged.
        if (!hidden) {
            MutableState refreshCount = this.refreshCount;
            refreshCount.setValue(((Number) refreshCount.getValue()).intValue() + 1);
        }
    }
}
