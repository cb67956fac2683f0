package app.widget.callbacks;

import android.graphics.Path;
import android.graphics.RectF;

import app.widget3.ProviderRegistration;
import app.widget3.WidgetSizeSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument lambdas of several call sites, chosen by kind; captured holds the one value each
 * kind reads.
 */
public final class WallpaperClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Object captured;

    public WallpaperClickAction(int kind, Object captured) {
        super(0);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5: {
                // WidgetBrowserComponents.showWidgetBrowser: the selected chip's key, starting at
                // the pinned category's key, or null (the All chip) when no category is pinned.
                app.widget.ui.SelectionEvent category = (app.widget.ui.SelectionEvent) this.captured;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
                        category != null ? category.key : null,
                        androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 13: {
                // ProviderRegistration.info: minute-driven kinds (not date-only) redraw on every pass.
                return Boolean.valueOf(!((ProviderRegistration) this.captured).enabled);
            }
            case 14: {
                // Bounds of a path drawn by CanvasDrawer.drawPath.
                RectF bounds = new RectF();
                ((Path) this.captured).computeBounds(bounds, true);
                return bounds;
            }
            case 15: {
                // WidgetSizeSpec.scaleValue: the placed size against the design size, the tighter
                // side deciding; 1 while either size is unknown.
                WidgetSizeSpec spec = (WidgetSizeSpec) this.captured;
                if (spec.columns <= 0 || spec.rows <= 0 || spec.density <= 0.0f || spec.padding <= 0.0f) {
                    return Float.valueOf(1.0f);
                }
                return Float.valueOf(Math.min(spec.density / spec.columns, spec.padding / spec.rows));
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
