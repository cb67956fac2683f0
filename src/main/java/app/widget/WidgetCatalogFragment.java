/*
 * Hosts the widget catalog as Compose content and uses a counter to make it refresh. revision and
 * columns start at 0. revision goes up by one each time the fragment resumes or is shown again.
 * Because the states use structural equality, each new number notifies readers, so any content
 * that reads it recomposes.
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

import app.widget.action.ContentLambda;

import com.cyvinix.one4widgets.R;

public final class WidgetCatalogFragment extends Fragment {
    public final MutableState revision;
    public final MutableState columns;

    public WidgetCatalogFragment() {
        Integer zero = 0;
        this.revision = SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
        this.columns = SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(requireContext());
        // A fixed id lets the view system match this view when saving and restoring state.
        composeView.setId(R.id.widget_catalog_compose);
        // The composition is disposed when the view tree's lifecycle is destroyed, rather than
        // when the view detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1183435947, true, new ContentLambda(composeView, 13, this)));
        return composeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MutableState mutableState = this.revision;
        mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
    }

    @Override
    public void onHiddenChanged(boolean z) {
        // Only becoming visible counts; hiding leaves the counter unchanged. Starting from 0, two
        // resumes give a revision of 2.
        if (!z) {
            MutableState mutableState = this.revision;
            mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
        }
    }
}
