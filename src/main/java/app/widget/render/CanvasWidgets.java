/*
 * Renders canvas-painted home-screen widgets into a single bitmap and wraps it in RemoteViews with
 * click targets. updateWidget works out a memory budget and hands a FullscreenActivity callback to
 * WidgetUtils.buildResponsiveViews. buildRemoteViews picks a layout by the controls kind and calls
 * renderBitmap$default, which sizes an ARGB_8888 bitmap from the widget options or the "CxR" cell
 * string and draws any background image and the face. It then places tap regions, either from
 * marks recorded while drawing or from fixed fractions of the widget. The thread-locals
 * memoryLimitOverride and MarkRecorder.marks carry state into drawing and are put back after use;
 * the other static helpers fit, stack, ellipsize and split text.
 */
package app.widget.render;

import actions.ActionProvider;
import app.widget3.RemoteViewsLayouts;
import app.widget3.WidgetHelper;
import app.widget3.BitmapCache;
import app.widget3.CanvasDrawer;
import app.widget3.ConfigIntents;
import app.widget3.MarkRecorder;
import app.widget3.PreparedText;
import app.widget3.Size2;
import app.widget3.TileType;
import app.widget3.TileIntents;
import app.widget3.WidgetElements;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;
import kotlin.NoWhenBranchMatchedException;
import outline.CommonOutlines;
import prefs.PrefOutlines;
import shared.WidgetOutlines;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.Size;
import android.view.View;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.MusicWidget;
import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Holds only static helpers; the only state it keeps between calls is memoryLimitOverride, which
 * getMemoryBudget reads and updateWidget saves and restores.
 */
public final class CanvasWidgets {
    // Per-thread override of the bitmap memory budget.
    public static final ThreadLocal<Long> memoryLimitOverride = new ThreadLocal<>();
    /**
     * Eight region containers for the clock-detail tap set, matched by index to clockTapIds:
     * buildRemoteViews sizes region i with padding and binds tap view i inside it, so both arrays
     * must keep the same length and order.
     */
    public static final int[] clockTapRegionIds = {R.id.clock_tap_region_1, R.id.clock_tap_region_2, R.id.clock_tap_region_3,
            R.id.clock_tap_region_4, R.id.clock_tap_region_5, R.id.clock_tap_region_6, R.id.clock_tap_region_7,
            R.id.clock_tap_region_8};
    /**
     * Tap views that receive the actions, one per region in clockTapRegionIds; getTapIdsFor hands
     * out a prefix of this array for the clock-detail layouts.
     */
    public static final int[] clockTapIds = {R.id.clock_tap_1, R.id.clock_tap_2, R.id.clock_tap_3, R.id.clock_tap_4,
            R.id.clock_tap_5, R.id.clock_tap_6, R.id.clock_tap_7, R.id.clock_tap_8};

    /**
     * Builds the complete RemoteViews for one widget. It renders the face, adds the bitmap's
     * allocation plus reservedBytes to usedBytes, wires music or volume buttons, and sets the root
     * click. It then adds tap targets: element regions from recorded marks (controls NONE or
     * BOTTOM), a fixed layout from tapZones (NONE only), and, independently, four rows from
     * actionProvider (NONE only).
     */
    public static final RemoteViews buildRemoteViews(Context context, StudioShapeValues controls, int widgetId,
            boolean clearBackground, boolean blurBackground, TapZones tapZones, AppWidgetManager manager, String cells,
            int padding, CanvasPainter face, Ref.LongRef usedBytes, long reservedBytes, PendingIntent clickIntent,
            ActionProvider actionProvider) {
        TapZones elementZones = tapZones;
        String packageName = context.getPackageName();
        int layoutId;
        // Ordinals 0 to 3 choose the plain, music, inline music and volume layouts; the later
        // ordinal checks for the control buttons rely on this same order, and any other ordinal
        // throws NoWhenBranchMatchedException.
        switch (controls.ordinal()) {
            case 0:
                layoutId = R.layout.widget_canvas;
                break;
            case 1:
                layoutId = R.layout.widget_canvas_music;
                break;
            case 2:
                layoutId = R.layout.widget_canvas_music_inline;
                break;
            case 3:
                layoutId = R.layout.widget_canvas_volume;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        RemoteViews views = new RemoteViews(packageName, layoutId);
        // A missing, empty or whitespace-only bgimg_ value counts as no background image; null is
        // read the same way as blank.
        String backgroundImage = CommonOutlines.getIdPrefString("bgimg_", widgetId,
                context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        boolean noBackgroundImage = StringsKt.isBlank(backgroundImage != null ? backgroundImage : "");
        // The theme background is used only when nothing is clear, blurred or image-backed; any of
        // those three switches the root to the clear drawable so the bitmap's own image or the
        // glass art shows instead.
        if (!clearBackground && !blurBackground && noBackgroundImage) {
            WidgetTheme.applyBackground(context, views);
        } else {
            views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_background_clear);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RemoteViewsLayouts.clearWidgetRootTint(views);
            }
            if (blurBackground && noBackgroundImage) {
                // The frosted look is the theme's glass background (style 3: the glass art of the
                // chosen level, with its own rim, untinted), in the widget's corner variant.
                WidgetTheme.applyOutlineBackground(views, context, 3);
            }
        }
        // Element-based tapping applies only to the ELEMENTS layout; for every other layout
        // elementZones is nulled, which also stops marks from being collected.
        if (tapZones == null || tapZones.layout != LayoutKind.ELEMENTS) {
            elementZones = null;
        }
        // marks stays null unless element zones are used, and a null sink makes
        // renderBitmap$default skip the MarkRecorder swap entirely.
        ArrayList<Object> marks = elementZones != null ? new ArrayList<>() : null;
        // Mask 192 has bit 0x80 set, so the null size is dropped and the bitmap is sized from the
        // widget options or cells; bit 0x100 is clear, so marks passes through to the drawing.
        Bitmap bitmap = renderBitmap$default(context, manager, widgetId, cells, padding, face, null, marks, 192);
        // usedBytes is shared with the caller and accumulates across calls: each render adds its
        // bitmap's allocation plus reservedBytes, e.g. a 576x304 ARGB_8888 bitmap allocates at
        // least 700,416 bytes.
        usedBytes.element = bitmap.getAllocationByteCount() + reservedBytes + usedBytes.element;
        views.setImageViewBitmap(R.id.canvas_image, bitmap);
        int controlsOrdinal = controls.ordinal();
        // Ordinals 1 and 2 are the two music layouts; the play button shows the pause icon while
        // music_data reports is_playing, and all three buttons take the theme's primary text
        // colour.
        if (controlsOrdinal == 1 || controlsOrdinal == 2) {
            views.setImageViewResource(R.id.canvas_play,
                    context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getBoolean("is_playing", false) ? R.drawable.ic_pause
                    : R.drawable.ic_play);
            int controlColor = WidgetTheme.getPrimaryTextColorFallback(context);
            views.setInt(R.id.canvas_prev, "setColorFilter", controlColor);
            views.setInt(R.id.canvas_play, "setColorFilter", controlColor);
            views.setInt(R.id.canvas_next, "setColorFilter", controlColor);
            // Each button sends its own action as a broadcast to MusicWidget with a fixed request
            // code; FLAG_IMMUTABLE keeps the holder of the PendingIntent from filling in the
            // intent.
            PendingIntent previous = PendingIntent.getBroadcast(context, 81,
                    WidgetOutlines.actionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PREV"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.canvas_prev, previous);
            PendingIntent playPause = PendingIntent.getBroadcast(context, 82,
                    WidgetOutlines.actionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PLAY_PAUSE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.canvas_play, playPause);
            PendingIntent next = PendingIntent.getBroadcast(context, 83,
                    WidgetOutlines.actionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.NEXT"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.canvas_next, next);
        } else if (controlsOrdinal == 3) {
            int controlColor = WidgetTheme.getPrimaryTextColorFallback(context);
            views.setInt(R.id.canvas_volume_down, "setColorFilter", controlColor);
            views.setInt(R.id.canvas_volume_up, "setColorFilter", controlColor);
            PendingIntent volumeDown = PendingIntent.getBroadcast(context, 91,
                    WidgetOutlines.actionIntent(context, VolumeKeysWidget.class, "com.cyvinix.one4widgets.VOLUME_DOWN"),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.canvas_volume_down, volumeDown);
            PendingIntent volumeUp = PendingIntent.getBroadcast(context, 92,
                    WidgetOutlines.actionIntent(context, VolumeKeysWidget.class, "com.cyvinix.one4widgets.VOLUME_UP"),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.canvas_volume_up, volumeUp);
        }
        // Tapping elsewhere opens this widget's configuration activity unless the caller supplied
        // clickIntent; using widgetId as the request code keeps each widget's config PendingIntent
        // distinct.
        views.setOnClickPendingIntent(R.id.widget_root, clickIntent == null
                ? PendingIntent.getActivity(context, widgetId, ConfigIntents.create(context, widgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : clickIntent);
        // Hidden by default for NONE and BOTTOM; the element and fixed-layout branches below show
        // it again when they have regions to place.
        if (controls == StudioShapeValues.NONE || controls == StudioShapeValues.BOTTOM) {
            views.setViewVisibility(R.id.canvas_taps_clock_detail, View.GONE);
        }
        // rects starts empty; the fixed clock-detail branch replaces it with the computed regions,
        // and slots with no rect are hidden.
        List rects = CollectionsKt.emptyList();
        int[] regionIds = clockTapRegionIds;
        // Element zones describe tappable elements; TapRegionResolver.resolve matches them against
        // the marks recorded during drawing and the bitmap size, giving regions as fractions of
        // the widget.
        if (elementZones != null && (controls == StudioShapeValues.NONE || controls == StudioShapeValues.BOTTOM)) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            List<TapRegion> regions;
            // Any failure while resolving, even an Error, is swallowed and treated as no regions,
            // which hides the container rather than failing the whole update.
            try {
                regions = TapRegionResolver.resolve(elementZones.elements, marks == null ? rects : marks, width, height);
            } catch (Throwable e) {
                regions = null;
            }
            // The container is shown only if at least one region carries an action; regions
            // without one are hidden slot by slot below.
            boolean hasAction = false;
            if (regions != null && !regions.isEmpty()) {
                for (TapRegion region : regions) {
                    if (region.action != null) {
                        hasAction = true;
                        break;
                    }
                }
            }
            if (hasAction) {
                views.setViewVisibility(R.id.canvas_taps_clock_detail, View.VISIBLE);
                // Padding is computed against the widget's measured view size rather than the
                // bitmap, because the regions are relative and the bitmap's pixel size can differ
                // from the view.
                Pair<Integer, Integer> size = getTapIdsAndSize(context, manager, widgetId, cells);
                int viewWidth = size.getFirst();
                int viewHeight = size.getSecond();
                int index = 0;
                // Slots are filled by index, so only the first eight regions can appear, and slot
                // i always binds clockTapIds[i].
                for (int regionId : regionIds) {
                    TapRegion region = CollectionsKt.getOrNull(regions, index);
                    TileType action = region != null ? region.action : null;
                    if (region != null && action != null) {
                        views.setViewVisibility(regionId, View.VISIBLE);
                        RelativeRect area = region.area;
                        float widthF = viewWidth;
                        float heightF = viewHeight;
                        // The relative area becomes padding that shrinks the full-size region to
                        // it: in a 400x200 view, left 0.25, top 0, right 0.75, bottom 0.5 gives
                        // padding 100, 0, 100, 100.
                        views.setViewPadding(regionId, MathKt.roundToInt(area.left * widthF),
                                MathKt.roundToInt(area.top * heightF), viewWidth - MathKt.roundToInt(area.right * widthF),
                                viewHeight - MathKt.roundToInt(area.bottom * heightF));
                        // The tile action supplies the click intent, and its title string becomes
                        // the tap view's content description for accessibility.
                        TileIntents.setClickIntents(views, context, widgetId, action, new int[]{clockTapIds[index]});
                        views.setContentDescription(clockTapIds[index], context.getString(action.titleRes));
                    } else {
                        views.setViewVisibility(regionId, View.GONE);
                    }
                    index++;
                }
            } else {
                views.setViewVisibility(R.id.canvas_taps_clock_detail, View.GONE);
            }
        } else if (tapZones != null && controls == StudioShapeValues.NONE) {
            LayoutKind kind = tapZones.layout;
            Pair<Integer, int[]> taps = getTapIdsFor(kind);
            int containerId = taps.getFirst();
            int[] tapIds = taps.getSecond();
            views.setViewVisibility(containerId, View.VISIBLE);
            // Only the clock-detail container has its regions sized here; for other containers
            // only the click intents below are set.
            if (containerId == R.id.canvas_taps_clock_detail) {
                float density = context.getResources().getDisplayMetrics().density;
                Pair<Integer, Integer> size = getTapIdsAndSize(context, manager, widgetId, cells);
                int viewWidth = size.getFirst();
                int viewHeight = size.getSecond();
                float widthF = viewWidth;
                float heightF = viewHeight;
                // padding is in dp; it is converted to px and clamped per axis to half that side,
                // and the inner box is the view less that inset on each edge.
                float paddingPx = padding * density;
                float insetX = RangesKt.coerceIn(paddingPx, 0.0F, widthF / 2.0F);
                float insetY = RangesKt.coerceIn(paddingPx, 0.0F, heightF / 2.0F);
                float innerWidth = widthF - insetX * 2.0F;
                if (innerWidth < 0.0F) {
                    innerWidth = 0.0F;
                }
                float innerHeight = heightF - 2.0F * insetY;
                if (innerHeight < 0.0F) {
                    innerHeight = 0.0F;
                }
                // Ordinals 20 to 24 are the clock-detail kinds that getTapIdsFor maps to this
                // container. The split fractions place inner edges within the padded box, while
                // outer edges stay at the view edges so taps in the padding still count; any other
                // ordinal leaves rects empty and hides every slot.
                switch (kind.ordinal()) {
                    case 20: {
                        // Two stacked regions: e.g. a 400x200 view with a 16 px inset has
                        // innerHeight 168, so the split lies at 168 * 0.795 + 16 = 149.56 px.
                        float splitY = innerHeight * 0.795F + insetY;
                        rects = CollectionsKt.listOf(new TapRect[]{new TapRect(0.0F, 0.0F, widthF, splitY),
                                new TapRect(0.0F, splitY, widthF, heightF)});
                        break;
                    }
                    case 21:
                    case 22: {
                        // Three regions: a left column split into upper and lower parts and a
                        // full-height right column; ALARM_CLOCK_DETAIL puts the column split at
                        // 57.5% and the row split at 54% of the inner box, the other kind at 50%
                        // and 63.5%.
                        boolean alarm = kind == LayoutKind.ALARM_CLOCK_DETAIL;
                        float splitX = innerWidth * (alarm ? 0.575F : 0.5F) + insetX;
                        float ratio = alarm ? 0.54F : 0.635F;
                        float splitY = innerHeight * ratio + insetY;
                        rects = CollectionsKt.listOf(new TapRect[]{new TapRect(0.0F, 0.0F, splitX, splitY),
                                new TapRect(0.0F, splitY, splitX, heightF), new TapRect(splitX, 0.0F, widthF, heightF)});
                        break;
                    }
                    case 23:
                    case 24: {
                        // A bottom bar takes 36% of the inner height but at most 58 dp, split
                        // 80/20 across the inner width; e.g. innerHeight 168 px at density 2 gives
                        // min(60.48, 116) = 60.48 px.
                        float bottomBar = Math.min(0.36F * innerHeight, density * 58.0F);
                        float barTop = insetY + innerHeight - bottomBar;
                        float barSplit = 0.8F * innerWidth + insetX;
                        List<TapRect> upper;
                        // SEARCH_CLOCK_DETAIL splits the area above the bar into two columns at
                        // 61%; the other kind splits at 55.5% and divides its left column at 70%
                        // of the inner height less the bar and a further 8% of the inner height.
                        if (kind == LayoutKind.SEARCH_CLOCK_DETAIL) {
                            float splitX = innerWidth * 0.61F + insetX;
                            upper = CollectionsKt.listOf(new TapRect[]{new TapRect(0.0F, 0.0F, splitX, barTop),
                                    new TapRect(splitX, 0.0F, widthF, barTop)});
                        } else {
                            float splitX = innerWidth * 0.555F + insetX;
                            float splitY = (innerHeight - bottomBar - innerHeight * 0.08F) * 0.7F + insetY;
                            upper = CollectionsKt.listOf(new TapRect[]{new TapRect(0.0F, 0.0F, splitX, splitY),
                                    new TapRect(0.0F, splitY, splitX, barTop), new TapRect(splitX, 0.0F, widthF, barTop)});
                        }
                        List<TapRect> lower = CollectionsKt.listOf(new TapRect[]{
                                new TapRect(0.0F, barTop, barSplit, heightF), new TapRect(barSplit, barTop, widthF, heightF)});
                        // Upper regions come first, so the bar's two regions take the last two
                        // slots and therefore the last two targets.
                        rects = CollectionsKt.plus(upper, lower);
                        break;
                    }
                    default:
                        break;
                }
                // Slots beyond the number of rects are hidden; each visible slot is inset by
                // padding to its rect in px, as in the element case.
                int index = 0;
                for (int regionId : regionIds) {
                    TapRect rect = (TapRect) CollectionsKt.getOrNull(rects, index);
                    views.setViewVisibility(regionId, rect == null ? View.GONE : View.VISIBLE);
                    if (rect != null) {
                        views.setViewPadding(regionId, MathKt.roundToInt(rect.left), MathKt.roundToInt(rect.top),
                                viewWidth - MathKt.roundToInt(rect.right), viewHeight - MathKt.roundToInt(rect.bottom));
                    }
                    index++;
                }
            }
            int actionIndex = 0;
            // Actions are bound by position, so tapZones.targets needs at least as many entries as
            // tapIds. Otherwise get throws IndexOutOfBoundsException.
            for (int tapId : tapIds) {
                // Each tap id gets the tile action at the same position; only the ids that
                // getTapIdsFor returned are bound.
                TileIntents.setClickIntents(views, context, widgetId, (TileType) tapZones.targets.get(actionIndex),
                        new int[]{tapId});
                actionIndex++;
            }
        }
        // Row taps from an ActionProvider are set on top of any other plain-layout taps. The
        // factory is invoked with the context and widget id and must return exactly four
        // PendingIntents, bound in order to the ROWS_FOUR ids, or the update throws.
        if (actionProvider != null && controls == StudioShapeValues.NONE) {
            Pair<Integer, int[]> rows = getTapIdsFor(LayoutKind.ROWS_FOUR);
            int containerId = rows.getFirst();
            int[] rowIds = rows.getSecond();
            List actions = (List) ((Function2) actionProvider.factory).invoke(context, widgetId);
            if (actions.size() != 4) {
                throw new IllegalArgumentException("ROWS_FOUR needs 4 actions");
            }
            int index = 0;
            views.setViewVisibility(containerId, View.VISIBLE);
            for (int rowId : rowIds) {
                views.setOnClickPendingIntent(rowId, (PendingIntent) actions.get(index));
                index++;
            }
        }
        return views;
    }

    // Bit 0x80 of mask drops size, bit 0x100 drops marks.
    public static Bitmap renderBitmap$default(Context context, AppWidgetManager manager, int widgetId, String cells,
            int padding, CanvasPainter face, Size size, ArrayList marks, int mask) {
        // Renders the face into a new bitmap: parse the cell string, pick the target size, pick a
        // byte budget, let WidgetHelper.computeSampleSize fit the bitmap to it, draw an optional
        // background image, then run FaceDrawTask inside the padding inset.
        Size targetSize = (mask & 0x80) != 0 ? null : size;
        ArrayList markSink = (mask & 0x100) != 0 ? null : marks;
        // cells is "CxR"; a missing or non-numeric part falls back to 4 columns or 2 rows, so "3x"
        // gives 3x2 and "abc" gives 4x2.
        List<String> parts = StringsKt.split(cells, new String[]{"x"}, false, 0);
        String columnsPart = CollectionsKt.getOrNull(parts, 0);
        Integer parsedColumns;
        int columns;
        if (columnsPart != null
                && (parsedColumns = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) columnsPart).toString())) != null) {
            columns = parsedColumns;
        } else {
            columns = 4;
        }
        String rowsPart = CollectionsKt.getOrNull(parts, 1);
        Integer parsedRows;
        int rows;
        if (rowsPart != null
                && (parsedRows = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) rowsPart).toString())) != null) {
            rows = parsedRows;
        } else {
            rows = 2;
        }
        float density = context.getResources().getDisplayMetrics().density;
        Pair<Integer, Integer> measured;
        // Without a manager, or when the measured size has a non-positive side, the size falls
        // back to the cells.
        if (manager != null) {
            measured = WidgetPrefs.resolveCellSize(context, manager, widgetId, cells).scaleToSize(density);
            if (measured.getFirst() <= 0 || measured.getSecond() <= 0) {
                measured = null;
            }
        } else {
            measured = null;
        }
        // Precedence is an explicit size (at least 1 px per side), then the measured size, then 72
        // dp per column and 76 dp per row; e.g. 4x2 at density 2 gives 576x304 px.
        int width;
        if (targetSize != null) {
            width = targetSize.getWidth();
            if (width < 1) {
                width = 1;
            }
        } else if (measured != null) {
            width = measured.getFirst();
        } else {
            width = MathKt.roundToInt(columns * 72 * density);
            if (width < 1) {
                width = 1;
            }
        }
        int height;
        if (targetSize != null) {
            height = targetSize.getHeight();
            if (height < 1) {
                height = 1;
            }
        } else if (measured != null) {
            height = measured.getSecond();
        } else {
            // A row count of 0 or less yields 1 dp before scaling, and zero columns clamp to 1 px,
            // so both sides stay positive for createBitmap.
            int rowsHeight = rows * 76;
            height = MathKt.roundToInt((rowsHeight < 1 ? 1 : rowsHeight) * density);
            if (height < 1) {
                height = 1;
            }
        }
        // An explicit size gets a fixed 3,240,000-byte budget, a render without a manager is
        // capped at 640,000 bytes, and otherwise getMemoryBudget applies, including any thread
        // override.
        long memoryLimit;
        if (targetSize != null) {
            memoryLimit = 3240000L;
        } else if (manager == null) {
            memoryLimit = Math.min(640000L, getMemoryBudget(context));
        } else {
            memoryLimit = getMemoryBudget(context);
        }
        // The byte budget is divided by 4, the bytes per pixel of the ARGB_8888 bitmap created
        // next; the returned dimensions, not width and height, size the bitmap.
        Size2 bitmapSize = WidgetHelper.computeSampleSize(width, height, memoryLimit / 4);
        int bitmapWidth = bitmapSize.width;
        int bitmapHeight = bitmapSize.height;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        SharedPreferences preferences = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        String backgroundImage = "";
        String storedImage = CommonOutlines.getIdPrefString("bgimg_", widgetId, preferences, "");
        if (storedImage != null) {
            backgroundImage = storedImage;
        }
        // Theme colours, dark mode, the custom background colour, image presence and scale are
        // bundled into TextStyle for the face to draw with.
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        int accentColor = WidgetTheme.getAccentColor(context);
        boolean darkMode = WidgetTheme.isDarkTheme(context);
        // A stored colour of 0 is read as unset and reaches TextStyle as null.
        int backgroundColor = PrefOutlines.getIdPrefInt("bgc_", widgetId,
                context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
        Integer customBackground = backgroundColor == 0 ? null : backgroundColor;
        boolean hasBackgroundImage = !StringsKt.isBlank(backgroundImage);
        float bitmapWidthF = bitmapWidth;
        // scale relates bitmap pixels to view pixels, e.g. a 288 px bitmap for a 576 px view gives
        // 0.5, so sizes given in view units shrink with the bitmap.
        float scale = bitmapWidthF / width;
        TextStyle style = new TextStyle(context, widgetId, primaryColor, secondaryColor, accentColor, darkMode,
                customBackground, hasBackgroundImage, scale);
        // The inset is padding dp converted to bitmap pixels and clamped to [0, (shorter side - 1)
        // / 2]; e.g. padding 8 at density 2 and scale 0.5 gives 8 px, and a 288x152 bitmap allows
        // at most 75.5.
        int minSide = Math.min(bitmapWidth, bitmapHeight) - 1;
        float inset = RangesKt.coerceIn(padding * density * scale, 0.0F, (minSide < 0 ? 0 : minSide) / 2.0F);
        Canvas canvas = new Canvas(bitmap);
        if (!StringsKt.isBlank(backgroundImage)) {
            float bitmapHeightF = bitmapHeight;
            // The image is clipped to a rounded rectangle whose corner radius is
            // TextStyle.edgePadding().
            float cornerRadius = style.edgePadding();
            if (!StringsKt.isBlank(backgroundImage) && bitmapWidthF > 0.0F && bitmapHeightF > 0.0F) {
                int maxSide = (int) Math.max(bitmapWidthF, bitmapHeightF);
                // The key pairs the URI with the longer bitmap side capped at 1200, so the same
                // image decoded for another size is cached separately; e.g. a 576x304 bitmap uses
                // the URI followed by "@576".
                String cacheKey = backgroundImage + "@" + (maxSide > 1200 ? 1200 : maxSide);
                LruCache cache = app.widget3.BitmapCacheHolder.CACHE;
                Bitmap background = (Bitmap) cache.get(cacheKey);
                // A cached bitmap that has been recycled counts as a miss and is decoded again.
                if (background == null || background.isRecycled()) {
                    background = null;
                    try {
                        Uri uri = Uri.parse(backgroundImage);
                        // The first pass reads only the bounds, so the sample size is chosen
                        // before any pixels are decoded; a second stream is opened because the
                        // first one is consumed.
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        bounds.inJustDecodeBounds = true;
                        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
                        if (boundsStream != null) {
                            try (InputStream input = boundsStream) {
                                BitmapFactory.decodeStream(input, null, bounds);
                            }
                        }
                        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                            // The target side is the longer bitmap side clamped to 256..1200; e.g.
                            // a 4000x3000 image with target 576 stops at sampleSize 4, since
                            // 4000/2 = 2000 is above 1152 but 4000/4 = 1000 is not.
                            int targetSide = RangesKt.coerceIn(maxSide, 256, 1200);
                            // Halve the decoded size until it is at most twice the target side.
                            int sampleSize = 1;
                            while (Math.max(bounds.outWidth / sampleSize, bounds.outHeight / sampleSize) > targetSide * 2) {
                                sampleSize *= 2;
                            }
                            InputStream imageStream = context.getContentResolver().openInputStream(uri);
                            if (imageStream != null) {
                                Bitmap decoded;
                                try (InputStream input = imageStream) {
                                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                                    decodeOptions.inSampleSize = sampleSize;
                                    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                    decoded = BitmapFactory.decodeStream(input, null, decodeOptions);
                                }
                                // Only a successful decode is cached; a null result leaves
                                // background null, and an exception is logged and likewise leaves
                                // it null, so the widget draws without an image.
                                if (decoded != null) {
                                    cache.put(cacheKey, decoded);
                                    background = decoded;
                                }
                            }
                        }
                    } catch (Exception e) {
                        background = null;
                        Log.w("WidgetBackground", "Could not load ".concat(backgroundImage), e);
                    }
                }
                if (background != null) {
                    RectF rect = new RectF(0.0F, 0.0F, bitmapWidthF, bitmapHeightF);
                    // Scale to cover the whole widget, centred.
                    float coverScale = Math.max(bitmapWidthF / background.getWidth(), bitmapHeightF / background.getHeight());
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    Shader shader = new BitmapShader(background, mode, mode);
                    Matrix matrix = new Matrix();
                    matrix.setScale(coverScale, coverScale);
                    matrix.postTranslate(WidgetOutlines.centerOffset(background.getWidth(), coverScale, bitmapWidthF, 2.0F),
                            WidgetOutlines.centerOffset(background.getHeight(), coverScale, bitmapHeightF, 2.0F));
                    shader.setLocalMatrix(matrix);
                    // The save and restoreToCount pair confines the rounded clip to the image and
                    // scrim, so the face drawn later is not clipped to the corners.
                    int save = canvas.save();
                    Path path = new Path();
                    path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
                    canvas.clipPath(path);
                    Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    imagePaint.setShader(shader);
                    canvas.drawRect(rect, imagePaint);
                    Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // A scrim colour chosen by dark mode is drawn over the whole image inside the
                    // same clip.
                    scrimPaint.setColor(darkMode ? 855638016 : 872415231);
                    canvas.drawRect(rect, scrimPaint);
                    canvas.restoreToCount(save);
                }
            }
        }
        // The origin moves to the inset corner before drawing; the task still receives the full
        // bitmap size together with the inset.
        canvas.translate(inset, inset);
        FaceDrawTask drawTask = new FaceDrawTask(face, canvas, bitmapWidth, inset, bitmapHeight, style);
        // With a sink, the thread's MarkRecorder.marks list is swapped for it during drawing and
        // the previous value is put back in finally, so a nested render or an exception never
        // leaves the wrong list installed.
        if (markSink == null) {
            drawTask.draw();
        } else {
            ThreadLocal current = MarkRecorder.marks;
            List previous = (List) current.get();
            current.set(markSink);
            try {
                drawTask.draw();
            } finally {
                current.set(previous);
            }
        }
        return bitmap;
    }

    /**
     * Draws one line centred on (x, centerY), shrinking the prepared paint by a single factor so
     * the text fits maxWidth and its ascent-to-descent height fits maxHeight, never enlarging and
     * never below 10%; e.g. text measuring 200 with maxWidth 100 and ample height is drawn at half
     * size. The paint from CanvasDrawer.prepareText under key is the one resized.
     */
    public static void drawFittedText(Canvas canvas, String text, float x, float centerY, TextPaint paint, float maxWidth,
            float maxHeight, String key) {
        PreparedText preparedText = CanvasDrawer.prepareText(canvas, key, text, paint);
        TextPaint fittedPaint = preparedText.paint;
        // Both ratios divide by at least 1 px, so empty text or a zero-height font cannot cause a
        // division by zero.
        float widthRatio = maxWidth / Math.max(1.0f, fittedPaint.measureText(text));
        float descent = fittedPaint.getFontMetrics().descent;
        preparedText.paint.setTextSize(fittedPaint.getTextSize() * RangesKt.coerceAtLeast(Math.min(1.0f, Math.min(widthRatio,
                maxHeight / Math.max(1.0f, descent - fittedPaint.getFontMetrics().ascent))), 0.1f));
        // Metrics are read again after resizing; ascent is negative, so centerY - (ascent +
        // descent) / 2 puts the baseline where the glyph box is centred on centerY.
        Paint.FontMetrics fontMetrics = fittedPaint.getFontMetrics();
        CanvasDrawer.drawPreparedText(canvas, preparedText, text, x - (fittedPaint.measureText(text) / 2.0f),
                centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f));
    }

    // Bit 0x20 of mask drops maxWidth.
    public static void drawFittedText$default(Canvas canvas, String text, float x, float centerY, TextPaint paint,
            float maxWidth, String key, int mask) {
        // maxHeight is always infinite here, so only width can shrink the text, and with bit 0x20
        // set nothing does.
        drawFittedText(canvas, text, x, centerY, paint, (mask & 0x20) != 0 ? Float.POSITIVE_INFINITY : maxWidth,
                Float.POSITIVE_INFINITY, key);
    }

    /**
     * Draws lines stacked as a block centred on centerY, each aligned to x. Sizing has two stages:
     * each line wider than maxWidth is scaled on its own to fit, then if the summed line heights
     * exceed maxHeight less the gaps, every line is scaled by the same factor, keeping their
     * relative sizes.
     */
    public static void drawTextLines(Canvas canvas, List<? extends Pair<String, TextPaint>> lines, float x, float centerY,
            float lineSpacing, TextAlign align, String key, float maxWidth, float maxHeight) {
        // An empty list draws nothing and prepares no paints.
        if (lines.isEmpty()) {
            return;
        }
        ArrayList<PreparedText> preparedTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (Pair<String, TextPaint> line : lines) {
            preparedTexts.add(CanvasDrawer.prepareText(canvas, key, line.getFirst(), line.getSecond()));
        }
        for (int index = 0; index < preparedTexts.size(); index++) {
            PreparedText preparedText = preparedTexts.get(index);
            float measured = preparedText.paint.measureText(lines.get(index).getFirst());
            if (measured > maxWidth) {
                float textSize = preparedText.paint.getTextSize();
                // A maxWidth below 1 counts as 1; e.g. a line measuring 200 with maxWidth 150 has
                // its size scaled by 0.75.
                preparedText.paint.setTextSize((maxWidth < 1.0F ? 1.0F : maxWidth) / measured * textSize);
            }
        }
        double total = 0.0;
        for (PreparedText preparedText : preparedTexts) {
            total += (double) (preparedText.paint.getFontMetrics().descent - preparedText.paint.getFontMetrics().ascent);
        }
        float totalHeight = (float) total;
        // The height budget leaves out the gaps between lines; e.g. maxHeight 60, spacing 10 and
        // two lines leave 50, so lines totalling 70 px are scaled by 50/70.
        float available = maxHeight - (lines.size() - 1) * lineSpacing;
        float heightLimit = available < 1.0F ? 1.0F : available;
        if (totalHeight > heightLimit) {
            for (PreparedText preparedText : preparedTexts) {
                preparedText.paint.setTextSize(heightLimit / totalHeight * preparedText.paint.getTextSize());
            }
        }
        // Heights are measured again after both scalings, so placement uses the final sizes.
        ArrayList<Float> lineHeights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preparedTexts, 10));
        for (PreparedText preparedText : preparedTexts) {
            Paint.FontMetrics fontMetrics = preparedText.paint.getFontMetrics();
            lineHeights.add(Float.valueOf(fontMetrics.descent - fontMetrics.ascent));
        }
        float heightSum = 0.0F;
        for (Float lineHeight : lineHeights) {
            heightSum += lineHeight;
        }
        // The first line's top is centerY less half the block, e.g. heights 40 and 30 with spacing
        // 10 give a block of 80 and a top of centerY - 40.
        float top = centerY - ((lines.size() - 1) * lineSpacing + heightSum) / 2.0F;
        int index = 0;
        for (Pair<String, TextPaint> line : lines) {
            String text = line.getFirst();
            TextPaint textPaint = preparedTexts.get(index).paint;
            float lineX;
            // Ordinal 0 starts the line at x, 1 centres it on x, and 2 ends it at x.
            switch (align.ordinal()) {
                case 0:
                    lineX = x;
                    break;
                case 1:
                    lineX = x - textPaint.measureText(text) / 2.0F;
                    break;
                case 2:
                    lineX = x - textPaint.measureText(text);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Subtracting the negative ascent turns the line's top into its baseline.
            CanvasDrawer.drawPreparedText(canvas, preparedTexts.get(index), text, lineX,
                    top - textPaint.getFontMetrics().ascent);
            // The next line's top moves down by this line's height plus one spacing.
            top += lineHeights.get(index) + lineSpacing;
            index++;
        }
    }

    /**
     * drawFittedText$default as the faces call it without a mask: the maxWidth they pass (0) is a
     * placeholder, so the text is not shrunk to a width.
     */
    public static void drawFittedTextDefaults(Canvas canvas, String text, float x, float centerY, TextPaint paint,
            float maxWidth, String key) {
        drawFittedText$default(canvas, text, x, centerY, paint, maxWidth, key, 0x20);
    }

    /** drawFittedText$default under the name the faces call, with their mask. */
    public static void drawFittedTextDefaults(Canvas canvas, String text, float x, float centerY, TextPaint paint,
            float maxWidth, String key, int mask) {
        drawFittedText$default(canvas, text, x, centerY, paint, maxWidth, key, mask);
    }

    /** drawTextLines without width or height limits; a null align is START. */
    public static void drawTextStack(Canvas canvas, List<? extends Pair<String, TextPaint>> lines, float x, float centerY,
            float lineSpacing, TextAlign align, String key) {
        // With both limits infinite, neither shrink stage in drawTextLines can run, so every line
        // keeps the size of its prepared paint.
        drawTextLines(canvas, lines, x, centerY, lineSpacing, align == null ? TextAlign.START : align, key,
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    }

    /** drawTextLines$default under the name ForecastPaints calls. */
    public static void drawTextLinesDefaults(Canvas canvas, List<? extends Pair<String, TextPaint>> lines, float x,
            float centerY, float lineSpacing, TextAlign align, String key, float maxWidth, int mask) {
        // The mask is forwarded unchanged, so its bits mean what drawTextLines$default gives them.
        drawTextLines$default(canvas, lines, x, centerY, lineSpacing, align, key, maxWidth, mask);
    }

    // Bits 0x10, 0x20 and 0x80 of mask drop lineSpacing, align and maxWidth.
    public static void drawTextLines$default(Canvas canvas, List<? extends Pair<String, TextPaint>> lines, float x,
            float centerY, float lineSpacing, TextAlign align, String key, float maxWidth, int mask) {
        // maxHeight is always infinite on this path, so only the width stage can shrink lines.
        drawTextLines(canvas, lines, x, centerY, (mask & 0x10) != 0 ? 0.0F : lineSpacing,
                (mask & 0x20) != 0 ? TextAlign.START : align, key,
                (mask & 0x80) != 0 ? Float.POSITIVE_INFINITY : maxWidth, Float.POSITIVE_INFINITY);
    }

    // Bit 0x80 of mask turns centring off, bit 0x100 drops maxHeight.
    public static void drawTextBlock(Canvas canvas, String text, TextPaint paint, float x, float y, float maxWidth,
            float maxHeight, int mask) {
        // Draws text in at most two lines within maxWidth, with its top at y. The size first
        // shrinks so two lines of font spacing fit the height limit; text that then fits one line
        // is drawn as one line, otherwise a StaticLayout wraps it into two lines and ellipsizes
        // the end. Centred, x is the block's centre; otherwise it is the left edge.
        int minLayoutWidth = 1;
        boolean centered = (mask & 0x80) == 0;
        // Dropping maxHeight sets the limit to two lines of the caller's font spacing, so the
        // shrink factor is 1 unless the prepared paint's spacing differs from the caller's.
        float heightLimit = (mask & 0x100) != 0 ? paint.getFontSpacing() * 2 : maxHeight;
        // Empty text or a non-positive width draws nothing.
        if (text.length() == 0 || maxWidth <= 0.0F) {
            return;
        }
        PreparedText preparedText = CanvasDrawer.prepareText(canvas, "CanvasWidgets_3", text, paint);
        TextPaint textPaint = preparedText.paint;
        float textSize = textPaint.getTextSize();
        float twoLines = textPaint.getFontSpacing() * 2;
        textPaint.setTextSize(Math.min(1.0F, heightLimit / (twoLines < 1.0F ? 1.0F : twoLines)) * textSize);
        // The one-line case still passes through ellipsizeText, and the returned string is what is
        // measured for centring and drawn.
        if (textPaint.measureText(text) <= maxWidth) {
            String ellipsized = ellipsizeText(text, textPaint, maxWidth);
            CanvasDrawer.drawPreparedText(canvas, preparedText, ellipsized,
                    centered ? x - (textPaint.measureText(ellipsized) / 2.0f) : x, y - textPaint.getFontMetrics().ascent);
            float lineHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
            return;
        }
        // maxWidth is truncated to whole pixels, with a minimum of 1, for the layout; the 0.98
        // line-spacing multiplier pulls the two lines slightly closer.
        int layoutWidth = (int) maxWidth;
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint,
                layoutWidth >= 1 ? layoutWidth : minLayoutWidth).setMaxLines(2).setIncludePad(false)
                .setEllipsize(TextUtils.TruncateAt.END).setLineSpacing(0.0f, 0.98f)
                .setAlignment(centered ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL).build();
        canvas.save();
        // A centred layout aligns text within a box maxWidth wide, so the box's left edge is x -
        // maxWidth / 2.
        canvas.translate(centered ? x - (maxWidth / 2.0f) : x, y);
        layout.draw(canvas);
        canvas.restore();
        layout.getHeight();
    }

    /**
     * Uses the paint's current size; text that already fits comes back unchanged.
     */
    public static String ellipsizeText(String text, TextPaint paint, float maxWidth) {
        CharSequence ellipsized = TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
        return ellipsized.toString();
    }

    /**
     * Shrinks the given paint in place, in steps of 4% of its starting size, until the text fits
     * maxWidth or the size reaches minScale of the start, then ellipsizes whatever still
     * overflows; e.g. size 40 with minScale 0.5 steps down by 1.6 to no less than 20. Empty text
     * or a non-positive width returns the text with the paint untouched.
     */
    public static String shrinkTextToFit(String text, TextPaint paint, float maxWidth, float minScale) {
        if (text.length() == 0 || maxWidth <= 0.0f) {
            return text;
        }
        float textSize = paint.getTextSize();
        float minTextSize = minScale * textSize;
        while (paint.measureText(text) > maxWidth && paint.getTextSize() > minTextSize) {
            // coerceAtLeast stops the last step exactly at minTextSize, which ends the loop even
            // if the text is still too wide.
            paint.setTextSize(RangesKt.coerceAtLeast(paint.getTextSize() - (0.04f * textSize), minTextSize));
        }
        return ellipsizeText(text, paint, maxWidth);
    }

    /**
     * Returns the widget's view size in px, not tap ids: the measured size for each positive side,
     * else 72 dp per column or 76 dp per row from cells. The fallback parses that part with
     * Integer.parseInt, so cells must then be "CxR" with plain integers.
     */
    public static Pair<Integer, Integer> getTapIdsAndSize(Context context, AppWidgetManager manager, int widgetId,
            String cells) {
        float density = context.getResources().getDisplayMetrics().density;
        Pair<Integer, Integer> measured = WidgetPrefs.resolveCellSize(context, manager, widgetId, cells).scaleToSize(density);
        List<String> parts = StringsKt.split(cells, new char[]{'x'}, false, 0);
        Integer measuredWidth = measured.getFirst() <= 0 ? null : measured.getFirst();
        int width = measuredWidth != null ? measuredWidth
                : MathKt.roundToInt(Integer.parseInt(parts.get(0)) * 72 * density);
        Integer measuredHeight = measured.getSecond() > 0 ? measured.getSecond() : null;
        int height = measuredHeight != null ? measuredHeight
                : MathKt.roundToInt(Integer.parseInt(parts.get(1)) * 76 * density);
        return new Pair<>(width, height);
    }

    /**
     * Returns the thread's override when one is set; otherwise four fifths of
     * WidgetUtils.getDisplayWidthPx, at least 4, e.g. 1,000,000 gives 800,000.
     */
    public static long getMemoryBudget(Context context) {
        Long override = memoryLimitOverride.get();
        if (override != null) {
            return override.longValue();
        }
        long budget = WidgetUtils.getDisplayWidthPx(context) * 4 / 5;
        return Math.max(4L, budget);
    }

    /**
     * Runs one widget update: marks the widget current in WidgetTheme, stops if
     * WidgetUtils.showLockedWidget returns true, works out how many render passes share the
     * budget, builds the views through WidgetUtils.buildResponsiveViews, and pushes them with
     * WidgetElements.safeUpdateAppWidget.
     */
    public static void updateWidget(Context context, AppWidgetManager manager, int widgetId, Class<?> provider,
            String cells, int padding, CanvasPainter face, PendingIntent intent, StudioShapeValues controls,
            boolean clearBackground, boolean blurBackground, TapZones tapZones, ActionProvider actionProvider) {
        WidgetTheme.setCurrentWidget(widgetId);
        if (WidgetUtils.showLockedWidget(context, manager, widgetId, provider)) {
            return;
        }
        boolean aspectMismatch = false;
        long reservedBytes = 0L;
        // Blur without an image reserves bytes for a square of computeWidgetIconSize pixels at 4
        // bytes each, e.g. 300 px gives 360,000 bytes, counted once per pass.
        if (blurBackground) {
            String backgroundImage = CommonOutlines.getIdPrefString("bgimg_", widgetId,
                    context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
            if (StringsKt.isBlank(backgroundImage != null ? backgroundImage : "")) {
                long iconSize = WidgetUtils.computeWidgetIconSize(0.3f, 512, context);
                reservedBytes = iconSize * iconSize * 4;
            }
        }
        Ref.LongRef usedBytes = new Ref.LongRef();
        Bundle options = null;
        boolean optionsRead = true;
        // If the options can't be read, the update continues with a single pass.
        try {
            options = manager.getAppWidgetOptions(widgetId);
        } catch (Exception e) {
            optionsRead = false;
        }
        if (optionsRead) {
            // Render twice when the two reported sizes differ in aspect ratio by more than 2%.
            Pair<Integer, Integer> firstSize = WidgetPrefs.sizeFromBundle(options, false);
            int firstWidth = firstSize.getFirst();
            int firstHeight = firstSize.getSecond();
            Pair<Integer, Integer> secondSize = WidgetPrefs.sizeFromBundle(options, true);
            int secondWidth = secondSize.getFirst();
            int secondHeight = secondSize.getSecond();
            // e.g. ratios 2.0 and 1.95 differ by 0.05, above 2% of 2.0 (0.04), so two passes run;
            // a non-positive side in either size keeps one pass.
            if (firstWidth > 0 && firstHeight > 0 && secondWidth > 0 && secondHeight > 0) {
                float firstRatio = (float) firstWidth / firstHeight;
                float secondRatio = (float) secondWidth / secondHeight;
                if (Math.abs(firstRatio - secondRatio) > Math.max(firstRatio, secondRatio) * 0.02F) {
                    aspectMismatch = true;
                }
            }
        }
        // The budget here comes from the display value directly rather than getMemoryBudget, so an
        // override left on this thread does not feed into it.
        long memoryLimit = WidgetUtils.getDisplayWidthPx(context);
        int passCount = aspectMismatch ? 2 : 1;
        long budget = 4 * memoryLimit / 5;
        // Each pass gets an even share of the budget after the reserves, at least 4; e.g. a
        // display value of 10,000,000 gives 8,000,000, and two passes with a 360,000 reserve get
        // (8,000,000 - 720,000) / 2 = 3,640,000 each.
        long perPass = (budget - reservedBytes * passCount) / passCount;
        long perPassBudget = perPass < 4L ? 4L : perPass;
        // attempts starts at 2 and, like usedBytes, is passed by reference to the
        // FullscreenActivity callback.
        Ref.IntRef attempts = new Ref.IntRef();
        attempts.element = 2;
        // The thread's previous override is saved and restored in finally, so any change made to
        // it while building is undone even if building throws.
        Long previousOverride = memoryLimitOverride.get();
        RemoteViews views;
        try {
            views = WidgetUtils.buildResponsiveViews(context, manager, widgetId, aspectMismatch,
                    new FullscreenActivity(perPassBudget, memoryLimit, usedBytes, reservedBytes, attempts, context,
                            controls, widgetId, clearBackground, blurBackground, tapZones, manager, cells, padding, face,
                            intent, actionProvider));
        } finally {
            memoryLimitOverride.set(previousOverride);
        }
        // The views are pushed once, after buildResponsiveViews has built every pass.
        WidgetElements.safeUpdateAppWidget(manager, widgetId, views);
    }

    // Splits the text into two lines at the break point that minimises the wider line.
    public static List<String> splitBalanced(String text, Function1<? super String, Float> measure) {
        // Break points are the spaces of the trimmed text. Each side is trimmed before measure is
        // called, and the first break with the strictly smallest wider side wins, so ties keep the
        // earlier break.
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        ArrayList<Integer> spaces = new ArrayList<>();
        List<Integer> candidates = spaces;
        for (int index = 0; index <= trimmed.length() - 1; index++) {
            if (trimmed.charAt(index) == ' ') {
                spaces.add(index);
            }
        }
        if (spaces.isEmpty()) {
            // With no space, every index between characters is tried instead, e.g. "abc" tries 1
            // and 2; text of length 0 or 1 has no candidates and returns as one line.
            candidates = CollectionsKt.toList(RangesKt.until(1, trimmed.length()));
        }
        if (candidates.isEmpty()) {
            return CollectionsKt.listOf(trimmed);
        }
        // e.g. measuring by character count, "Good morning all" compares break 4 (max of 4 and 11)
        // with break 12 (max of 12 and 3) and keeps 4.
        Iterator<Integer> iterator = candidates.iterator();
        Integer best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            // With a single candidate nothing is measured and that break is used directly.
            if (iterator.hasNext()) {
                int split = best;
                String head = trimmed.substring(0, split);
                float headWidth = measure.invoke(StringsKt.trim((CharSequence) head).toString()).floatValue();
                String tail = trimmed.substring(split);
                float bestWidth = Math.max(headWidth, measure.invoke(StringsKt.trim((CharSequence) tail).toString()).floatValue());
                do {
                    Integer next = iterator.next();
                    int nextSplit = next;
                    String nextHead = trimmed.substring(0, nextSplit);
                    float nextHeadWidth = measure.invoke(StringsKt.trim((CharSequence) nextHead).toString()).floatValue();
                    String nextTail = trimmed.substring(nextSplit);
                    float nextWidth = Math.max(nextHeadWidth,
                            measure.invoke(StringsKt.trim((CharSequence) nextTail).toString()).floatValue());
                    if (Float.compare(bestWidth, nextWidth) > 0) {
                        best = next;
                        bestWidth = nextWidth;
                    }
                } while (iterator.hasNext());
            }
        }
        int split = best;
        String head = trimmed.substring(0, split);
        String first = StringsKt.trim((CharSequence) head).toString();
        String tail = trimmed.substring(split);
        return CollectionsKt.listOf(new String[]{first, StringsKt.trim((CharSequence) tail).toString()});
    }

    /**
     * Maps a LayoutKind ordinal to its container view and the tap ids bound in order; the id count
     * decides how many entries of tapZones.targets buildRemoteViews reads. Ordinals 20 to 24 take
     * a prefix of clockTapIds, 25 takes all eight, and any other ordinal throws.
     */
    public static Pair<Integer, int[]> getTapIdsFor(LayoutKind layoutKind) {
        int[] tapIds = clockTapIds;
        switch (layoutKind.ordinal()) {
            case 0:
                return new Pair<>(R.id.canvas_taps_h2, new int[]{R.id.canvas_tap_h2_1, R.id.canvas_tap_h2_2});
            case 1:
                return new Pair<>(R.id.canvas_taps_h45, new int[]{R.id.canvas_tap_h45_1, R.id.canvas_tap_h45_2});
            case 2:
                return new Pair<>(R.id.canvas_taps_h3,
                        new int[]{R.id.canvas_tap_h3_1, R.id.canvas_tap_h3_2, R.id.canvas_tap_h3_3});
            case 3:
                return new Pair<>(R.id.canvas_taps_v2, new int[]{R.id.canvas_tap_v2_1, R.id.canvas_tap_v2_2});
            case 4:
                return new Pair<>(R.id.canvas_taps_v70, new int[]{R.id.canvas_tap_v70_1, R.id.canvas_tap_v70_2});
            case 5:
                return new Pair<>(R.id.canvas_taps_v35, new int[]{R.id.canvas_tap_v35_1, R.id.canvas_tap_v35_2});
            case 6:
                return new Pair<>(R.id.canvas_taps_v3,
                        new int[]{R.id.canvas_tap_v3_1, R.id.canvas_tap_v3_2, R.id.canvas_tap_v3_3});
            case 7:
                return new Pair<>(R.id.canvas_taps_week,
                        new int[]{R.id.canvas_tap_week_clock, R.id.canvas_tap_week_date, R.id.canvas_tap_week_calendar});
            case 8:
                return new Pair<>(R.id.canvas_taps_now, new int[]{R.id.canvas_tap_now_clock, R.id.canvas_tap_now_date,
                        R.id.canvas_tap_now_weather, R.id.canvas_tap_now_battery, R.id.canvas_tap_now_health});
            case 9:
                return new Pair<>(R.id.canvas_taps_search_below,
                        new int[]{R.id.canvas_tap_sb_top, R.id.canvas_tap_sb_search, R.id.canvas_tap_sb_voice});
            case 10:
                return new Pair<>(R.id.canvas_taps_search_split, new int[]{R.id.canvas_tap_ss_left,
                        R.id.canvas_tap_ss_right, R.id.canvas_tap_ss_search, R.id.canvas_tap_ss_voice});
            case 11:
                return new Pair<>(R.id.canvas_taps_search_above, new int[]{R.id.canvas_tap_sa_search,
                        R.id.canvas_tap_sa_voice, R.id.canvas_tap_sa_1, R.id.canvas_tap_sa_2, R.id.canvas_tap_sa_3});
            case 12:
                return new Pair<>(R.id.canvas_taps_search_lead,
                        new int[]{R.id.canvas_tap_sl_lead, R.id.canvas_tap_sl_search, R.id.canvas_tap_sl_voice});
            case 13:
                return new Pair<>(R.id.canvas_taps_search_trail,
                        new int[]{R.id.canvas_tap_st_search, R.id.canvas_tap_st_1, R.id.canvas_tap_st_2});
            case 14:
                return new Pair<>(R.id.canvas_taps_search_board, new int[]{R.id.canvas_tap_sbd_1, R.id.canvas_tap_sbd_2,
                        R.id.canvas_tap_sbd_search, R.id.canvas_tap_sbd_voice});
            case 15:
                return new Pair<>(R.id.canvas_taps_stack3,
                        new int[]{R.id.canvas_tap_st3_1, R.id.canvas_tap_st3_2, R.id.canvas_tap_st3_3});
            case 16:
                return new Pair<>(R.id.canvas_taps_rows4, new int[]{R.id.canvas_tap_rows4_head, R.id.canvas_tap_rows4_1,
                        R.id.canvas_tap_rows4_2, R.id.canvas_tap_rows4_3});
            case 17:
                return new Pair<>(R.id.canvas_taps_daily, new int[]{R.id.tap_daily_clock, R.id.tap_daily_date,
                        R.id.tap_daily_weather, R.id.tap_daily_battery, R.id.tap_daily_health, R.id.tap_daily_progress});
            case 18:
                return new Pair<>(R.id.canvas_taps_chrono, new int[]{R.id.tap_chrono_clock, R.id.tap_chrono_date});
            case 19:
                return new Pair<>(R.id.canvas_taps_board_detail, new int[]{R.id.tap_board_date, R.id.tap_board_clock,
                        R.id.tap_board_weather, R.id.tap_board_search, R.id.tap_board_voice});
            case 20:
            case 21:
            case 22:
            case 23:
            case 24: {
                // The first clockTaps ids of the clock tap set.
                int count = layoutKind.getClockTaps();
                // A negative count throws, zero gives no ids, and a count of eight or more gives
                // all eight; e.g. 3 gives the first three ids in order.
                if (count < 0) {
                    String message = CommonOutlines.concat("Requested element count ", count, " is less than zero.");
                    throw new IllegalArgumentException(message);
                }
                List<Integer> ids;
                if (count == 0) {
                    ids = CollectionsKt.emptyList();
                } else if (count >= tapIds.length) {
                    ids = ArraysKt.toList(tapIds);
                } else if (count == 1) {
                    ids = CollectionsKt.listOf(tapIds[0]);
                } else {
                    ArrayList<Integer> taken = new ArrayList<>(count);
                    int takenCount = 0;
                    for (int id : tapIds) {
                        taken.add(Integer.valueOf(id));
                        if (++takenCount == count) {
                            break;
                        }
                    }
                    ids = taken;
                }
                return new Pair<>(R.id.canvas_taps_clock_detail, CollectionsKt.toIntArray(ids));
            }
            case 25:
                return new Pair<>(R.id.canvas_taps_clock_detail, tapIds);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
