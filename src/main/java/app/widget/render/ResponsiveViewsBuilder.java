package app.widget.render;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import actions.ActionProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The builder CanvasWidgets.updateWidget hands WidgetUtils.buildResponsiveViews: for each size
 * variant (a LayoutSize; WidgetUtils has already set the size or orientation the variant measures
 * with) it builds the drawn widget's RemoteViews through CanvasWidgets.buildRemoteViews, with the
 * bitmap budget of one pass (memoryLimitOverride, read by getMemoryBudget). A bitmap that does not
 * fit in memory is retried with half the budget while attempts (2 to begin with, shared by the
 * passes) are left. usedBytes and reservedBytes go to buildRemoteViews as given; memoryLimit is the
 * display's whole RemoteViews budget the pass budgets were cut from.
 */
public final class ResponsiveViewsBuilder implements Function1 {
    public final long perPassBudget;
    public final long memoryLimit;
    public final Ref.LongRef usedBytes;
    public final long reservedBytes;
    public final Ref.IntRef attempts;
    public final Context context;
    public final StudioShapeValues controls;
    public final int widgetId;
    public final boolean clearBackground;
    public final boolean blurBackground;
    public final TapZones tapZones;
    public final AppWidgetManager manager;
    public final String cells;
    public final int padding;
    public final CanvasPainter face;
    public final PendingIntent intent;
    public final ActionProvider actionProvider;

    public ResponsiveViewsBuilder(long perPassBudget, long memoryLimit, Ref.LongRef usedBytes, long reservedBytes,
            Ref.IntRef attempts, Context context, StudioShapeValues controls, int widgetId, boolean clearBackground,
            boolean blurBackground, TapZones tapZones, AppWidgetManager manager, String cells, int padding,
            CanvasPainter face, PendingIntent intent, ActionProvider actionProvider) {
        this.perPassBudget = perPassBudget;
        this.memoryLimit = memoryLimit;
        this.usedBytes = usedBytes;
        this.reservedBytes = reservedBytes;
        this.attempts = attempts;
        this.context = context;
        this.controls = controls;
        this.widgetId = widgetId;
        this.clearBackground = clearBackground;
        this.blurBackground = blurBackground;
        this.tapZones = tapZones;
        this.manager = manager;
        this.cells = cells;
        this.padding = padding;
        this.face = face;
        this.intent = intent;
        this.actionProvider = actionProvider;
    }

    @Override
    public Object invoke(Object layout) {
        long budget = this.perPassBudget;
        while (true) {
            CanvasWidgets.memoryLimitOverride.set(budget);
            try {
                RemoteViews views = CanvasWidgets.buildRemoteViews(this.context, this.controls, this.widgetId,
                        this.clearBackground, this.blurBackground, this.tapZones, this.manager, this.cells, this.padding,
                        this.face, this.usedBytes, this.reservedBytes, this.intent, this.actionProvider);
                return views;
            } catch (OutOfMemoryError e) {
                this.attempts.element--;
                if (this.attempts.element <= 0) {
                    throw e;
                }
                budget = Math.max(4L, budget / 2);
            }
        }
    }
}
