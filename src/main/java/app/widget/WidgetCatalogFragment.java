package app.widget;

import H0.C0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.widget.action.ContentLambda;

import com.cyvinix.one4widgets.R;

public final class WidgetCatalogFragment extends S1.p_2 {
    public final W.c0_2 revision;
    public final W.c0_2 columns;

    /**
     * Both states start at 0. revision is only ever incremented, and each value is handed to the
     * widget browser.
     */
    public WidgetCatalogFragment() {
        Integer zero = 0;
        W.P policy = W.P.r;
        this.revision = W.d_2.K(zero, policy);
        this.columns = W.d_2.K(zero, policy);
    }

    @Override
    public View u(LayoutInflater inflater, ViewGroup viewGroup) {
        ComposeView composeView = new ComposeView(K(), null, 6);
        composeView.setId(R.id.widget_catalog_compose);
        composeView.setViewCompositionStrategy(C0_2.n);
        composeView.setContent(new e0.a_2(new ContentLambda(composeView, 13, this), true, -1183435947));
        return composeView;
    }

    @Override
    public void A() {
        this.O = true;
        W.c0_2 mutableState = this.revision;
        mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
    }

    @Override
    public void y(boolean z) {
        // Bumps revision only when z is false.
        if (!z) {
            W.c0_2 mutableState = this.revision;
            mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
        }
    }
}
