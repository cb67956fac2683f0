/*
 * Turns one Slot into RemoteViews for a widget, and returns null when the slot is dropped. Before
 * each build it stores a memory limit in the thread-local CanvasWidgets.memoryLimitOverride.
 * buildRemoteViews is called right after that, on the same thread. Stack slots share one budget
 * through the caller-owned countState and sizeState holders: each stack call reads both,
 * decrements the count and may skip its slot. Every other kind gets the fixed startMillis value as
 * its limit.
 */
package app.widget.render;

import actions.ActionProvider;
import app.widget3.Slot;
import app.widget3.LayoutVariant;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FullscreenActivity extends Lambda implements Function1 {
    public final PendingIntent clickIntent;
    public final Context context;
    public final int cellCount;
    public final AppWidgetManager appWidgetManager;
    public final String widgetKey;
    public final int widgetId;
    public final CanvasPainter slotOptions;
    public final TapZones slotState;
    public final ActionProvider slotRequest;
    public final long availableWidth;
    public final long startMillis;
    public final long padding;
    public final StudioShapeValues sizeSpec;
    public final boolean isFirstSlot;
    public final boolean isLastSlot;
    /**
     * Holder shared with the caller. It is read in every stack budget and passed on to
     * buildRemoteViews, so its value is whatever the caller and earlier builds left there.
     */
    public final Ref.LongRef sizeState;
    /**
     * Count of stack slots still to place. Every stack call divides by it and then decrements it,
     * even when the slot is skipped, so it must be at least 1 whenever a stack slot arrives.
     */
    public final Ref.IntRef countState;

    public FullscreenActivity(long startMillis, long availableWidth, Ref.LongRef sizeState, long padding, Ref.IntRef countState, Context context, StudioShapeValues sizeSpec, int cellCount, boolean isFirstSlot, boolean isLastSlot, TapZones slotState, AppWidgetManager appWidgetManager, String widgetKey, int widgetId, CanvasPainter slotOptions, PendingIntent clickIntent, ActionProvider slotRequest) {
        // Arity 1, since the lambda takes the slot as its only argument.
        super(1);
        this.startMillis = startMillis;
        this.availableWidth = availableWidth;
        this.sizeState = sizeState;
        this.padding = padding;
        this.countState = countState;
        this.context = context;
        this.sizeSpec = sizeSpec;
        this.cellCount = cellCount;
        this.isFirstSlot = isFirstSlot;
        this.isLastSlot = isLastSlot;
        this.slotState = slotState;
        this.appWidgetManager = appWidgetManager;
        this.widgetKey = widgetKey;
        this.widgetId = widgetId;
        this.slotOptions = slotOptions;
        this.clickIntent = clickIntent;
        this.slotRequest = slotRequest;
    }

    /**
     * Builds the views for one slot. A stack slot gets an equal share of the remaining memory
     * budget and is skipped when that share is too small for its bitmap.
     */
    @Override
    public final Object invoke(Object object) {
        Context context;
        StudioShapeValues studioShapeValues;
        int cells;
        boolean firstSlot;
        boolean lastSlot;
        TapZones tapZones;
        AppWidgetManager appWidgetManager;
        String key;
        int widgetId;
        CanvasPainter canvasPainter;
        Ref.LongRef sizeRef;
        ActionProvider request;

        LayoutVariant stack;

        Slot slot = (Slot) object;
        Intrinsics.checkNotNullParameter(slot, "slot");
        LayoutVariant kind = slot.kind;
        if (kind == (stack = LayoutVariant.STACK)) {
            long perSlotBudget;
            // Takes four fifths of availableWidth, minus what sizeState already holds and the
            // padding, and splits it evenly over the stack slots not yet handled. Example:
            // 10,000,000 gives 8,000,000; less 2,000,000 and no padding, over 3 slots, that leaves
            // 2,000,000 each.
            perSlotBudget = (this.availableWidth * 4 / 5 - this.sizeState.element - this.padding) / (long) this.countState.element;

            // The decrement comes after the division, so the next stack slot splits what remains
            // over one fewer slot.
            --this.countState.element;
            float f = this.context.getResources().getDisplayMetrics().density;
            float widthPx = slot.widthDp * f;
            // Skips the slot when the budget is below half of widthPx × heightPx × 4. A 100 × 100
            // dp slot at density 2 needs 200 × 200 × 4 × 0.5 = 80,000, which the 2,000,000 above
            // covers.
            if (perSlotBudget < slot.heightDp * f * widthPx * 4.0f * 0.5f) {
                return null;
            }
            // Set just before the build so that buildRemoteViews on this thread sees this slot's
            // budget. The value stays until the next set.
            CanvasWidgets.memoryLimitOverride.set(perSlotBudget);
            RemoteViews remoteViews = CanvasWidgets.buildRemoteViews(this.context, this.sizeSpec, this.cellCount, this.isFirstSlot, this.isLastSlot, this.slotState, this.appWidgetManager, this.widgetKey, this.widgetId, this.slotOptions, this.sizeState, this.padding, this.clickIntent, this.slotRequest);
            return remoteViews;
        }
        // Non-stack slots use the fixed startMillis value as their limit and leave countState
        // alone.
        CanvasWidgets.memoryLimitOverride.set(this.startMillis);
        context = this.context;
        studioShapeValues = this.sizeSpec;
        cells = this.cellCount;
        firstSlot = this.isFirstSlot;
        lastSlot = this.isLastSlot;
        tapZones = this.slotState;
        appWidgetManager = this.appWidgetManager;
        key = this.widgetKey;
        widgetId = this.widgetId;
        canvasPainter = this.slotOptions;
        sizeRef = this.sizeState;
        request = this.slotRequest;
        RemoteViews remoteViews = CanvasWidgets.buildRemoteViews(context, studioShapeValues, cells, firstSlot, lastSlot, tapZones, appWidgetManager, key, widgetId, canvasPainter, sizeRef, this.padding, this.clickIntent, request);
        return remoteViews;
    }
}
