// Kinds/members of WidgetPrefs that no file of the program constructs or calls, moved verbatim; left out of the build
// (README): the pin-preview renderer (a widget rendered into a Bundle for the pin request), the element-options dialog
// and the element-style applier (on an invented-name dialog builder); the element list refresher, whose only callers are
// app.widget3.TextChangeWatcher and ItemClickHandler, which no file builds. No file names the others.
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

    public static Bundle renderPinPreview(Context context, String providerClass, int theme, int bg, int primary, int secondary, int accent, int elementsHash, int font, int dataCount, int bgImageHash, int goal, int createdAt, String corner, Map elementStyleMap, int glass, int gradient, int envelope, boolean recycledPool) {
        int prevId = WidgetTheme.getWidgetId();
        try {
            Iterable providerList = WidgetInfoRegistry.getProviderList();
            ArrayList allWidgets = new ArrayList();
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
                // No registered widget has this fully qualified provider class name;
                // loadProviderInfo, by contrast, matches simple names.
                return null;
            } else {
                Iterable splitCells = StringsKt.split(widgetInfo.size, new String[]{"x"}, false, 0);
                ArrayList cellSpans = new ArrayList(CollectionsKt.collectionSizeOrDefault(splitCells, 10));
                for (Object cell : splitCells) {
                    // A token that isn't an integer becomes 4 in either position, so "2xa" yields
                    // 2 by 4 cells.
                    int v = 4;
                    Integer maybeInt = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) (String) cell).toString());
                    if (maybeInt != null) {
                        v = maybeInt;
                    }
                    cellSpans.add(v);
                }
                float density = context.getResources().getDisplayMetrics().density;
                // Each cell is 64dp in pixels; a missing width counts as 4 cells and a missing
                // height as 2, and both are kept at least 1 px. "3x2" at density 2.0 gives
                // 384x256.
                int w = (int) ((cellSpans.size() > 0 ? ((Number) cellSpans.get(0)).intValue() : 4) * 64.0F * density);
                int finalW = w >= 1 ? w : 1;
                int h = (int) ((cellSpans.size() > 1 ? ((Number) cellSpans.get(1)).intValue() : 2) * 64.0F * density);
                int finalH = h >= 1 ? h : 1;
                FrameLayout renderFrame = new FrameLayout(context);
                // These settings are written under the id 2147483640, the id clearWidgetConfig
                // clears and resolveSize and loadProviderInfo never look up; the two scales are
                // clamped by their setters.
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
                // 1073741824 is MeasureSpec.EXACTLY, so the frame is measured and laid out at
                // exactly finalW by finalH pixels before it is drawn; an unmeasured frame has no
                // size to draw into.
                renderFrame.measure(View.MeasureSpec.makeMeasureSpec(finalW, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(finalH, 1073741824));
                renderFrame.layout(0, 0, finalW, finalH);
                // Keep the preview bitmap within the byte budget
                long bitmapBytes = (long) finalW * finalH * 4L;
                long memoryLimit = 560000L;
                // The factor is a square root so width and height shrink equally while the pixel
                // area falls by the byte ratio; ARGB_8888 takes 4 bytes a pixel. A 4x2 widget at
                // density 3 is 768x384, or 1,179,648 bytes; a scale of about 0.689 gives 529x264,
                // about 558,600 bytes, under the 560,000 limit.
                float scale = bitmapBytes > memoryLimit ? ((float) Math.sqrt((double) memoryLimit / bitmapBytes)) : 1.0F;
                int outW = (int) (finalW * scale);
                outW = outW >= 1 ? outW : 1;
                int outH = (int) (finalH * scale);
                outH = outH >= 1 ? outH : 1;
                Bitmap previewBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(previewBitmap);
                // The canvas is scaled by the same factor so the full-size layout fits the smaller
                // bitmap.
                canvas.scale(scale, scale);
                renderFrame.draw(canvas);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_pin_preview);
                remoteViews.setImageViewBitmap(R.id.pin_preview_image, previewBitmap);
                Bundle result = new Bundle();
                // appWidgetPreview is the extra AppWidgetManager reads for the preview shown in a
                // pin request.
                result.putParcelable("appWidgetPreview", remoteViews);
                return result;
            }
        } catch (Throwable throwable) {
            Log.w("WidgetPin", "Could not render launcher preview for " + providerClass, throwable);
            return null;
        } finally {
            // The thread's widget id is put back whether rendering returned or threw; a negative
            // prevId means none was set, so the thread state is cleared instead.
            if (prevId >= 0) {
                WidgetTheme.setCurrentWidget(prevId);
            } else {
                WidgetTheme.clearThreadState();
            }
        }
    }

    /**
     * Shows the action list for the selected elements and does nothing for an empty selection. The
     * first item's stored style, or a default one, seeds the dialog.
     */
    public static final void showElementOptions(LinkedHashMap styles, Activity activity, ConfigScreen screen, EditText searchField, Ref.ObjectRef visibleEntries, ArrayList entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, float scale, List items, String title) {
        if (items.isEmpty()) {
            return;
        }
        ElementInfo first = (ElementInfo) CollectionsKt.first(items);
        Style stored = (Style) styles.get(first.key);
        Style style = stored == null ? new Style() : stored;
        // The reset label is plural when more than one element is selected.
        int resetRes = items.size() > 1 ? R.string.cfg_elements_reset_selected : R.string.cfg_element_reset;

        // Font and size options are offered only when every selected element supports them
        boolean allText = true;
        for (Object item : items) {
            if (!((ElementInfo) item).text) {
                allText = false;
                break;
            }
        }

        String[] options;
        if (allText) {
            options = new String[]{activity.getString(R.string.cfg_element_color), activity.getString(R.string.cfg_font),
                    activity.getString(R.string.cfg_element_size), activity.getString(resetRes)};
        } else {
            options = new String[]{activity.getString(R.string.cfg_element_color), activity.getString(resetRes)};
        }

        DialogBuilder builder = new DialogBuilder(activity);
        ((DialogParams) builder.params).title = title;
        builder.setItems((CharSequence[]) options,
                new ElementActionListener(activity, title, first, style, options, styles, items, screen, searchField, visibleEntries, entries, listView, selecting, editButton, selectedKeys, scale));
        builder.show();
    }

    /**
     * Applies transform once per selected key, duplicates collapsing. A result that is null or
     * equals a default ElementStyle removes the key's override. styles is changed in place so
     * holders of that map see the update; the callback then gets a map built from it and the list
     * is redrawn.
     */
    public static final void applyElementStyles(Map styles, List items, Function1 onStylesChanged, EditText searchField, Ref.ObjectRef visibleEntries, List entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, Activity activity, float scale, Function1 transform) {
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            keys.add(((ElementInfo) item).key);
        }
        Set keySet = CollectionsKt.toSet(keys);
        LinkedHashMap updated = (LinkedHashMap) MapsKt.toMutableMap(styles);
        for (String key : (Set<String>) keySet) {
            Style current = (Style) updated.get(key);
            if (current == null) {
                current = new Style();
            }
            Style next = (Style) transform.invoke(current);
            // A default style means the element has no override left
            if (next != null && !next.equals(new Style())) {
                updated.put(key, next);
                continue;
            }
            updated.remove(key);
        }
        styles.clear();
        styles.putAll(updated);
        onStylesChanged.invoke(MapsKt.toMap(styles));
        refreshElementList(searchField, visibleEntries, entries, listView, selecting, editButton, selectedKeys, activity, styles, scale);
    }

    /**
     * Rebuilds the list from entries whose label contains the trimmed search text, ignoring case;
     * an empty query keeps every entry. visibleEntries is replaced before the adapter is built
     * from it.
     */
    public static final void refreshElementList(EditText searchField, Ref.ObjectRef visibleEntries, List entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, Activity activity, Map styles, float scale) {
        String query = StringsKt.trim((CharSequence) searchField.getText().toString()).toString();
        ArrayList filtered = new ArrayList();
        for (Object entry : entries) {
            if (StringsKt.contains((CharSequence) ((Pair) entry).getSecond(), query, true)) {
                filtered.add(entry);
            }
        }
        visibleEntries.element = filtered;
        boolean multiSelect = selecting.element;
        int index = 0;
        // 2 is CHOICE_MODE_MULTIPLE and 0 is CHOICE_MODE_NONE.
        listView.setChoiceMode(multiSelect ? 2 : 0);
        editButton.setEnabled(!selectedKeys.isEmpty());
        // The count covers every selected key, including ones the filter hides.
        editButton.setText(activity.getString(R.string.cfg_elements_edit_count, Integer.valueOf(selectedKeys.size())));
        int rowLayout = selecting.element ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        Iterable shown = (Iterable) visibleEntries.element;
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(shown, 10));
        for (Object entry : shown) {
            ElementInfo item = (ElementInfo) ((Pair) entry).getFirst();
            String label = (String) ((Pair) entry).getSecond();
            // Elements with a custom style are marked with a bullet
            if (styles.containsKey(item.key)) {
                label = Xp.o(label, "  \u2022");
            }
            labels.add(label);
        }
        listView.setAdapter(new ElementListAdapter(activity, visibleEntries, styles, scale, rowLayout, labels));
        // Checks are set after the adapter, by position in the filtered list; a selected key
        // hidden by the filter stays in selectedKeys.
        for (Object entry : (Iterable) visibleEntries.element) {
            listView.setItemChecked(index, selectedKeys.contains(((ElementInfo) ((Pair) entry).getFirst()).key));
            index++;
        }
    }
}
