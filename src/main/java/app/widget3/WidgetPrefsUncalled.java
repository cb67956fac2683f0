// Kinds/members of WidgetPrefs that no file of the program constructs or calls, moved verbatim; left out of the build
// (README): the pin-preview renderer (a widget rendered into a Bundle for the pin request). No file names it.
package app.widget3;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;
import app.widget.action.PaintFactory;
import dialogs.DialogParams;
import filesize.FileSizeFormatter;
import app.widget.LocationClickListener;
import sequences.FlatteningIterator;
import sequences.ItemSequence;
import sequences.RegexSequence;
import support.SheetSupport;
import util.DialogBuilder;
import app.widget.ui.ActionClickListener;
import widgets.ConfigScreen;
import app.widget.ui.Util;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import widgets.WidgetSelectionEvent;
import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WidgetPrefsUncalled {

    /**
     * Renders the widget whose provider class name equals providerClass into a bitmap and returns
     * it in a Bundle under "appWidgetPreview", or null when no registered widget matches or any
     * step throws.
     */
    public static Bundle renderPinPreview(Context context, String providerClass, int theme, int bg, int primary, int secondary, int accent, int elementsHash, int font, int dataCount, int bgImageHash, int goal, int createdAt, String corner, Map elementStyleMap, int glass, int gradient, int envelope, boolean recycledPool) {
        // The current widget id is saved first because the finally block must put it back after
        // rendering.
        int prevId = WidgetTheme.getWidgetId();
        try {
            Iterable providerList = WidgetInfoRegistry.getProviderList();
            ArrayList allWidgets = new ArrayList();
            // Flattens the widgets of every provider group into one list, so the search below can
            // take the first widget in group order whose class name matches.
            for (Object group : providerList) {
                WidgetSelectionEvent sel = (WidgetSelectionEvent) group;
                CollectionsKt.addAll(allWidgets, sel.widgets);
            }
            WidgetInfo widgetInfo = null;

            for (Object wi : allWidgets) {
                WidgetInfo widget = (WidgetInfo) wi;
                if (widget.providerClass.getName().equals(providerClass)) {
                    widgetInfo = widget;
                    break;
                }
            }

            if (widgetInfo == null) {
                return null;
            } else {
                // Reads "WxH" cell spans: "4x2" gives [4, 2], and any part that is not an integer
                // after trimming becomes 4, so "ax3" gives [4, 3].
                Iterable splitCells = StringsKt.split(widgetInfo.size, new String[]{"x"}, false, 0);
                ArrayList cellSpans = new ArrayList(CollectionsKt.collectionSizeOrDefault(splitCells, 10));
                for (Object cell : splitCells) {
                    int v = 4;
                    Integer maybeInt = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) (String) cell).toString());
                    if (maybeInt != null) {
                        v = maybeInt;
                    }
                    cellSpans.add(v);
                }
                float density = context.getResources().getDisplayMetrics().density;
                // Width uses the first span and height the second, at 64 dp per cell, defaulting
                // to 4 and 2 when a span is missing; at density 2.0, "4x2" gives 512 by 256
                // pixels, and each side is clamped to at least 1.
                int w = (int) ((cellSpans.size() > 0 ? ((Number) cellSpans.get(0)).intValue() : 4) * 64.0F * density);
                int finalW = w >= 1 ? w : 1;
                int h = (int) ((cellSpans.size() > 1 ? ((Number) cellSpans.get(1)).intValue() : 2) * 64.0F * density);
                int finalH = h >= 1 ? h : 1;
                FrameLayout renderFrame = new FrameLayout(context);
                // Stores five of the arguments under one fixed id ahead of the render call.
                setValueFont(context, 2147483640, font);
                setLabelFont(context, 2147483640, dataCount);
                setValueScale(context, 2147483640, bgImageHash);
                setLabelScale(context, 2147483640, goal);
                setDivider(context, 2147483640, createdAt);
                float cellDp = 64.0F;
                WidgetRenderer.render(
                        renderFrame, widgetInfo, cellDp, theme, bg, primary, secondary, accent,
                        elementsHash, font, dataCount, bgImageHash, goal, createdAt, corner, elementStyleMap,
                        glass, gradient, envelope, recycledPool, 524288);
                // Mode 1073741824 is MeasureSpec.EXACTLY, so the frame is forced to the computed
                // pixel size; measure and layout must both run before draw or the views would draw
                // with zero size.
                renderFrame.measure(View.MeasureSpec.makeMeasureSpec(finalW, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(finalH, 1073741824));
                renderFrame.layout(0, 0, finalW, finalH);
                // Keep the preview bitmap within the byte budget
                long bitmapBytes = (long) finalW * finalH * 4L;
                long memoryLimit = 560000L;
                // For an ARGB_8888 bitmap at 4 bytes per pixel, both sides shrink by the square
                // root of the ratio so the area fits the budget; 768 by 384 needs 1,179,648 bytes,
                // giving a scale of about 0.689 and an output of 529 by 264, or 558,624 bytes.
                float scale = bitmapBytes > memoryLimit ? ((float) Math.sqrt((double) memoryLimit / bitmapBytes)) : 1.0F;
                int outW = (int) (finalW * scale);
                outW = outW >= 1 ? outW : 1;
                int outH = (int) (finalH * scale);
                outH = outH >= 1 ? outH : 1;
                Bitmap previewBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(previewBitmap);
                // The layout stays at full size and the canvas is scaled down, so the whole widget
                // fits in the smaller bitmap instead of being cropped.
                canvas.scale(scale, scale);
                renderFrame.draw(canvas);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_pin_preview);
                remoteViews.setImageViewBitmap(R.id.pin_preview_image, previewBitmap);
                Bundle result = new Bundle();
                // The bitmap is wrapped in RemoteViews using R.layout.widget_pin_preview, because
                // the Bundle carries a RemoteViews under this key and not a raw bitmap.
                result.putParcelable("appWidgetPreview", remoteViews);
                return result;
            }
        } catch (Throwable throwable) {
            // Any Throwable, including an Error, is logged and turned into a null result, and the
            // finally block still restores the widget state.
            Log.w("WidgetPin", "Could not render launcher preview for " + providerClass, throwable);
            return null;
        } finally {
            // A negative saved id means no widget was current when the call began, so the thread
            // state is cleared instead of reset to that id.
            if (prevId >= 0) {
                WidgetTheme.setCurrentWidget(prevId);
            } else {
                WidgetTheme.clearThreadState();
            }
        }
    }
}
