// Variants of StudioPanelContent that no file of the program constructs, moved verbatim; left out of the build
// (README): the node cards' constructor and variant 2 (the cards for adding nodes), variant 0 (a count or selection
// label), and the backend error handlers (variant 5 and every variant outside 0 to 5: a newer RevenueCat's sync
// error handling). StudioItemRenderer, StudioMenuContent and CollectionItemContent build variants 4, 1 and 3.
package app.catalog;

import app.widget.action.PaintFactory;
import app.widget.action.FlowRowScope;
import app.widget.action.BoxProvider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.widget.action.StripScope;
import records.EvalData;
import app.widget.ui.SelectionEvent;
import app.widget.ui.Util;
import app.jobs.ModalSheet;
import app.jobs.ScrollMetrics;
import app.jobs.GridSpanSizeLookup;
import app.jobs.IconHost;
import androidx.compose.runtime.State;
import composition.EmptyMarker;
import androidx.compose.runtime.MutableState;
import composition.CompositionScope;
import android.content.Context;
import android.content.res.Resources;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.Db;
import com.cyvinix.one4widgets.studio.SelectionToggle;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.NodeKind;
import com.cyvinix.one4widgets.studio.SetStringStateAction;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.GroupLabelComposable;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNodeAction;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.LayerActionContent;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.StudioCallbackAdapter;
import com.cyvinix.one4widgets.studio.EditorActionHandler;
import com.cyvinix.one4widgets.studio.SectionAction;
import com.cyvinix.one4widgets.studio.StudioActionTask;
import com.cyvinix.one4widgets.studio.ConditionalActionCoroutine;
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier;
import com.cyvinix.one4widgets.studio.StateSetter2;
import com.cyvinix.one4widgets.studio.ResetFieldsLambda;
import com.cyvinix.one4widgets.studio.StudioActionLambda2;
import billing.StateHolder;
import billing.PurchaseType;
import billing.ResultValue;
import glyphs.PermissionChecker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import androidx.compose.ui.graphics.SolidColor;

final class StudioPanelContentUncalled {

    /**
     * Builds the node cards (variant 2). The context goes to second and the palette to third, out
     * of parameter order, because the body reads them from those slots.
     */
    public StudioPanelContent(ArrayList kinds, theme.Palette palette, WidgetDocument document, StudioEditorViewModel viewModel,
            Context context, StudioEditorCallback callback) {
        super(3);
        variant = 2;
        first = kinds;
        third = palette;
        fourth = document;
        fifth = viewModel;
        second = context;
        sixth = callback;
    }

    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.variant) {
            // Label text (variant 0). Slots: first an optional selection, second a Context, third
            // the listed items, fourth the selectable items, fifth the search query state, sixth
            // the selected key state.
            case 0:
                {
                    lazy.LazyItemScope itemScope = (lazy.LazyItemScope) o;
                    composition.Composer composer = (composition.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    support.Checks.requireParam(itemScope, "$this$item");
                    if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SelectionEvent selection = (SelectionEvent) firstValue;
                        List list = (List) thirdValue;
                        String quantityString;
                        // With a selection, the label is the plural count of the listed items; for
                        // example, three items give the widget_count plural for 3.
                        if (selection != null) {
                            Object[] formatArgs = new Object[1];
                            int size = list.size();
                            Context context = (Context) secondValue;
                            support.Checks.requireParam(context, "context");
                            // A NullPointerException anywhere in this lookup switches to the
                            // tab_widgets string joined to the count by a middle dot, such as
                            // "<tab_widgets text> · 3".
                            try {
                                Resources resources = context.getResources();
                                formatArgs[0] = size;
                                quantityString = resources.getQuantityString(R.plurals.widget_count, size, formatArgs);
                                support.Checks.requireValue(quantityString);
                            } catch (NullPointerException e2) {
                                quantityString = context.getString(R.string.tab_widgets) + " \u00b7 " + size;
                            }
                        } else {
                            float spacing = CatalogDimens.spacing;
                            State query = (MutableState) fifthValue;
                            // With no selection and a blank query, the label is the text of the
                            // selectable item whose key equals the selected key.
                            if (text.Strings.isBlank((String) query.getValue())) {
                                Iterator iterator = ((List) fourthValue).iterator();
                                Object candidate;
                                Object match;
                                // A linear scan that stops at the first item with a matching key.
                                // An empty list or no match leaves match null.
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = candidate = iterator.next();
                                } while (!support.Checks.same(((Chip2) candidate).key, (String) ((MutableState) sixthValue).getValue()));
                                Chip2 selectableItem = (Chip2) match;
                                // No match and a null label both show an empty string.
                                if (selectableItem != null) {
                                    quantityString = selectableItem.label;
                                    if (quantityString == null) {
                                        quantityString = "";
                                    }
                                } else {
                                    quantityString = "";
                                }
                            } else {
                                // With a query, the count is followed by the trimmed query in
                                // quotes: five items and the query "  clock " give 5 · "clock".
                                quantityString = list.size() + " \u00b7 \""
                                        + text.Strings.trim((String) query.getValue()).toString() + "\"";
                            }
                        }
                        collections.TextElements.text(quantityString, null, null, composer, 0, 14);
                    }
                    return unit;
                }
            // Block filter strip (variant 1). A leading chip wired to the view model comes first,
            // then one chip per (key, label resource) pair.
            // Node cards (variant 2). Slots: first the (NodeKind, label) pairs, second the
            // Context, third the palette, fourth the document, fifth the view model, sixth the
            // callback.
            case 2:
                {
                    FlowRowScope flowRowScope = (FlowRowScope) o;
                    composition.Composer composer = (composition.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    support.Checks.requireParam(flowRowScope, "$this$FlowRow");
                    // If the caller left this scope's bits unset, composer.changed fills them as
                    // changed (4) or unchanged (2) before the skip test. Only an unchanged scope
                    // with a skipping composer skips the cards.
                    if ((((changedFlags & 0xe) == 0 ? changedFlags | (composer.changed(flowRowScope) ? 4 : 2) : changedFlags) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // One card per pair, in list order.
                        for (core.ValuePair entry : (ArrayList<core.ValuePair>) firstValue) {
                            NodeKind kind = (NodeKind) entry.first;
                            String label = (String) entry.second;
                            vectors.VectorIcon icon;
                            // Kinds with a hand-drawn icon build it on first use and store it in a
                            // static field. Later passes, and any other code reading that field,
                            // reuse the stored vector.
                            switch (kind) {
                                case TEXT:
                                    icon = PermissionChecker.textIcon();
                                    break;
                                case IMAGE:
                                    icon = media.MediaIcons.image();
                                    break;
                                case ICON:
                                    {
                                        // Every lazily built case has the same shape: read the
                                        // cached field, break if it is set, otherwise build it,
                                        // store it and use it.
                                        icon = outline.StarIcons.starOutline;
                                        if (icon != null) {
                                            break;
                                        }
                                        vectors.VectorBuilder builder = new vectors.VectorBuilder("Rounded.StarOutline", false);
                                        int fillType = vectors.VectorDefaults.fillType;
                                        long black = graphics.Colors.black;
                                        SolidColor brush = new SolidColor(black);
                                        paths.PathBuilder path = new paths.PathBuilder(6, false);
                                        path.moveTo(19.65F, 9.04F);
                                        path.lineToRelative(-4.84F, -0.42F);
                                        path.lineToRelative(-1.89F, -4.45F);
                                        path.curveToRelative(-0.34F, -0.81F, -1.5F, -0.81F, -1.84F, 0.0F);
                                        path.lineTo(9.19F, 8.63F);
                                        path.lineToRelative(-4.83F, 0.41F);
                                        path.curveToRelative(-0.88F, 0.07F, -1.24F, 1.17F, -0.57F, 1.75F);
                                        path.lineToRelative(3.67F, 3.18F);
                                        path.lineToRelative(-1.1F, 4.72F);
                                        path.curveToRelative(-0.2F, 0.86F, 0.73F, 1.54F, 1.49F, 1.08F);
                                        path.lineToRelative(4.15F, -2.5F);
                                        path.lineToRelative(4.15F, 2.51F);
                                        path.curveToRelative(0.76F, 0.46F, 1.69F, -0.22F, 1.49F, -1.08F);
                                        path.lineToRelative(-1.1F, -4.73F);
                                        path.lineToRelative(3.67F, -3.18F);
                                        path.curveToRelative(0.67F, -0.58F, 0.32F, -1.68F, -0.56F, -1.75F);
                                        path.close();
                                        path.moveTo(12.0F, 15.4F);
                                        path.lineToRelative(-3.76F, 2.27F);
                                        path.lineToRelative(1.0F, -4.28F);
                                        path.lineToRelative(-3.32F, -2.88F);
                                        path.lineToRelative(4.38F, -0.38F);
                                        path.lineTo(12.0F, 6.1F);
                                        path.lineToRelative(1.71F, 4.04F);
                                        path.lineToRelative(4.38F, 0.38F);
                                        path.lineToRelative(-3.32F, 2.88F);
                                        path.lineToRelative(1.0F, 4.28F);
                                        path.lineTo(12.0F, 15.4F);
                                        path.close();
                                        vectors.VectorBuilder.addPath(builder, path.nodes, 0, brush);
                                        icon = builder.build();
                                        outline.StarIcons.starOutline = icon;
                                        break;
                                    }
                                case RECTANGLE:
                                    icon = common.UiKit.rectangleIcon();
                                    break;
                                case ELLIPSE:
                                    {
                                        icon = media.MediaIcons.circle;
                                        if (icon != null) {
                                            break;
                                        }
                                        vectors.VectorBuilder builder = new vectors.VectorBuilder("Rounded.Circle", false);
                                        int fillType = vectors.VectorDefaults.fillType;
                                        long black = graphics.Colors.black;
                                        SolidColor brush = new SolidColor(black);
                                        ArrayList list = new ArrayList<>(32);
                                        list.add(new vectors.MoveTo(12.0F, 2.0F));
                                        list.add(new vectors.CurveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F));
                                        list.add(new vectors.RelativeReflectiveCurveTo(4.47F, 10.0F, 10.0F, 10.0F));
                                        list.add(new vectors.RelativeReflectiveCurveTo(10.0F, -4.47F, 10.0F, -10.0F));
                                        list.add(new vectors.ReflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F));
                                        list.add(vectors.ClosePath.INSTANCE);
                                        vectors.VectorBuilder.addPath(builder, list, 0, brush);
                                        icon = builder.build();
                                        media.MediaIcons.circle = icon;
                                        break;
                                    }
                                case LINE:
                                    icon = lines.LineIcons.line();
                                    break;
                                case ARC:
                                    {
                                        icon = rotation.RotationIcons.rotateRight;
                                        if (icon != null) {
                                            break;
                                        }
                                        vectors.VectorBuilder builder = new vectors.VectorBuilder("AutoMirrored.Rounded.RotateRight", true);
                                        int fillType = vectors.VectorDefaults.fillType;
                                        long black = graphics.Colors.black;
                                        SolidColor brush = new SolidColor(black);
                                        paths.PathBuilder path = new paths.PathBuilder(6, false);
                                        path.moveTo(14.83F, 4.83F);
                                        path.lineTo(12.7F, 2.7F);
                                        path.curveToRelative(-0.62F, -0.62F, -1.7F, -0.18F, -1.7F, 0.71F);
                                        path.verticalLineToRelative(0.66F);
                                        path.curveTo(7.06F, 4.56F, 4.0F, 7.92F, 4.0F, 12.0F);
                                        path.curveToRelative(0.0F, 3.64F, 2.43F, 6.71F, 5.77F, 7.68F);
                                        path.curveToRelative(0.62F, 0.18F, 1.23F, -0.32F, 1.23F, -0.96F);
                                        path.verticalLineToRelative(-0.03F);
                                        path.curveToRelative(0.0F, -0.43F, -0.27F, -0.82F, -0.68F, -0.94F);
                                        path.curveTo(7.82F, 17.03F, 6.0F, 14.73F, 6.0F, 12.0F);
                                        path.curveToRelative(0.0F, -2.97F, 2.16F, -5.43F, 5.0F, -5.91F);
                                        path.verticalLineToRelative(1.53F);
                                        path.curveToRelative(0.0F, 0.89F, 1.07F, 1.33F, 1.7F, 0.71F);
                                        path.lineToRelative(2.13F, -2.08F);
                                        path.curveToRelative(0.4F, -0.38F, 0.4F, -1.02F, 0.0F, -1.42F);
                                        path.close();
                                        path.moveTo(19.67F, 9.76F);
                                        path.curveToRelative(-0.16F, -0.55F, -0.38F, -1.08F, -0.66F, -1.59F);
                                        path.curveToRelative(-0.31F, -0.57F, -1.1F, -0.66F, -1.56F, -0.2F);
                                        path.lineToRelative(-0.01F, 0.01F);
                                        path.curveToRelative(-0.31F, 0.31F, -0.38F, 0.78F, -0.17F, 1.16F);
                                        path.curveToRelative(0.2F, 0.37F, 0.36F, 0.76F, 0.48F, 1.16F);
                                        path.curveToRelative(0.12F, 0.42F, 0.51F, 0.7F, 0.94F, 0.7F);
                                        path.horizontalLineToRelative(0.02F);
                                        path.curveToRelative(0.65F, 0.0F, 1.15F, -0.62F, 0.96F, -1.24F);
                                        path.close();
                                        path.moveTo(13.0F, 18.68F);
                                        path.verticalLineToRelative(0.02F);
                                        path.curveToRelative(0.0F, 0.65F, 0.62F, 1.14F, 1.24F, 0.96F);
                                        path.curveToRelative(0.55F, -0.16F, 1.08F, -0.38F, 1.59F, -0.66F);
                                        path.curveToRelative(0.57F, -0.31F, 0.66F, -1.1F, 0.2F, -1.56F);
                                        path.lineToRelative(-0.02F, -0.02F);
                                        path.curveToRelative(-0.31F, -0.31F, -0.78F, -0.38F, -1.16F, -0.17F);
                                        path.curveToRelative(-0.37F, 0.21F, -0.76F, 0.37F, -1.16F, 0.49F);
                                        path.curveToRelative(-0.41F, 0.12F, -0.69F, 0.51F, -0.69F, 0.94F);
                                        path.close();
                                        path.moveTo(17.44F, 16.03F);
                                        path.curveToRelative(0.46F, 0.46F, 1.25F, 0.37F, 1.56F, -0.2F);
                                        path.curveToRelative(0.28F, -0.51F, 0.5F, -1.04F, 0.67F, -1.59F);
                                        path.curveToRelative(0.18F, -0.62F, -0.31F, -1.24F, -0.96F, -1.24F);
                                        path.horizontalLineToRelative(-0.02F);
                                        path.curveToRelative(-0.44F, 0.0F, -0.82F, 0.28F, -0.94F, 0.7F);
                                        path.curveToRelative(-0.12F, 0.4F, -0.28F, 0.79F, -0.48F, 1.17F);
                                        path.curveToRelative(-0.21F, 0.38F, -0.13F, 0.86F, 0.17F, 1.16F);
                                        path.close();
                                        vectors.VectorBuilder.addPath(builder, path.nodes, 0, brush);
                                        icon = builder.build();
                                        rotation.RotationIcons.rotateRight = icon;
                                        break;
                                    }
                                case PROGRESS:
                                    {
                                        icon = common.UiKit.linearScale;
                                        if (icon != null) {
                                            break;
                                        }
                                        vectors.VectorBuilder builder = new vectors.VectorBuilder("Rounded.LinearScale", false);
                                        int fillType = vectors.VectorDefaults.fillType;
                                        long black = graphics.Colors.black;
                                        SolidColor brush = new SolidColor(black);
                                        paths.PathBuilder path = PaintFactory.startPath(17.0F, 7.0F);
                                        path.curveToRelative(-2.41F, 0.0F, -4.43F, 1.72F, -4.9F, 4.0F);
                                        path.horizontalLineTo(6.79F);
                                        path.curveTo(6.4F, 10.12F, 5.52F, 9.5F, 4.5F, 9.5F);
                                        path.curveTo(3.12F, 9.5F, 2.0F, 10.62F, 2.0F, 12.0F);
                                        path.reflectiveCurveToRelative(1.12F, 2.5F, 2.5F, 2.5F);
                                        path.curveToRelative(1.02F, 0.0F, 1.9F, -0.62F, 2.29F, -1.5F);
                                        path.horizontalLineToRelative(5.31F);
                                        path.curveToRelative(0.46F, 2.28F, 2.48F, 4.0F, 4.9F, 4.0F);
                                        path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                                        path.reflectiveCurveTo(19.76F, 7.0F, 17.0F, 7.0F);
                                        path.close();
                                        path.moveTo(17.0F, 15.0F);
                                        path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                                        path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
                                        path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
                                        path.reflectiveCurveTo(18.65F, 15.0F, 17.0F, 15.0F);
                                        path.close();
                                        vectors.VectorBuilder.addPath(builder, path.nodes, 0, brush);
                                        icon = builder.build();
                                        common.UiKit.linearScale = icon;
                                        break;
                                    }
                                case RING:
                                    {
                                        icon = donut.DonutIcons.donutLarge;
                                        if (icon != null) {
                                            break;
                                        }
                                        vectors.VectorBuilder builder = new vectors.VectorBuilder("Rounded.DonutLarge", false);
                                        int fillType = vectors.VectorDefaults.fillType;
                                        long black = graphics.Colors.black;
                                        SolidColor brush = new SolidColor(black);
                                        paths.PathBuilder path = PaintFactory.startPath(14.07F, 5.32F);
                                        path.curveTo(16.26F, 6.0F, 18.0F, 7.74F, 18.68F, 9.93F);
                                        path.curveToRelative(0.19F, 0.63F, 0.76F, 1.07F, 1.41F, 1.07F);
                                        path.horizontalLineToRelative(0.04F);
                                        path.curveToRelative(1.0F, 0.0F, 1.72F, -0.96F, 1.43F, -1.91F);
                                        path.curveToRelative(-0.97F, -3.18F, -3.48F, -5.69F, -6.66F, -6.66F);
                                        path.curveToRelative(-0.94F, -0.29F, -1.9F, 0.43F, -1.9F, 1.43F);
                                        path.verticalLineToRelative(0.04F);
                                        path.curveToRelative(0.0F, 0.66F, 0.44F, 1.23F, 1.07F, 1.42F);
                                        path.close();
                                        path.moveTo(18.68F, 14.07F);
                                        path.curveToRelative(-0.68F, 2.2F, -2.42F, 3.93F, -4.61F, 4.61F);
                                        path.curveToRelative(-0.63F, 0.19F, -1.07F, 0.76F, -1.07F, 1.41F);
                                        path.verticalLineToRelative(0.04F);
                                        path.curveToRelative(0.0F, 1.0F, 0.96F, 1.72F, 1.91F, 1.43F);
                                        path.curveToRelative(3.18F, -0.97F, 5.69F, -3.48F, 6.66F, -6.66F);
                                        path.curveToRelative(0.29F, -0.95F, -0.43F, -1.91F, -1.42F, -1.91F);
                                        path.horizontalLineToRelative(-0.05F);
                                        path.curveToRelative(-0.66F, 0.01F, -1.23F, 0.45F, -1.42F, 1.08F);
                                        path.close();
                                        path.moveTo(11.0F, 20.11F);
                                        path.curveToRelative(0.0F, -0.67F, -0.45F, -1.24F, -1.09F, -1.44F);
                                        path.curveTo(7.07F, 17.78F, 5.0F, 15.13F, 5.0F, 12.0F);
                                        path.reflectiveCurveToRelative(2.07F, -5.78F, 4.91F, -6.67F);
                                        path.curveToRelative(0.64F, -0.2F, 1.09F, -0.77F, 1.09F, -1.44F);
                                        path.verticalLineToRelative(-0.01F);
                                        path.curveToRelative(0.0F, -1.0F, -0.97F, -1.74F, -1.93F, -1.44F);
                                        path.curveTo(4.98F, 3.69F, 2.0F, 7.5F, 2.0F, 12.0F);
                                        path.curveToRelative(0.0F, 4.5F, 2.98F, 8.31F, 7.07F, 9.56F);
                                        path.curveToRelative(0.96F, 0.3F, 1.93F, -0.44F, 1.93F, -1.45F);
                                        path.close();
                                        vectors.VectorBuilder.addPath(builder, path.nodes, 0, brush);
                                        icon = builder.build();
                                        donut.DonutIcons.donutLarge = icon;
                                        break;
                                    }
                                case PATH:
                                    {
                                        icon = collections.TextElements.polyline;
                                        if (icon != null) {
                                            break;
                                        }
                                        vectors.VectorBuilder builder = new vectors.VectorBuilder("Rounded.Polyline", false);
                                        int fillType = vectors.VectorDefaults.fillType;
                                        long black = graphics.Colors.black;
                                        SolidColor brush = new SolidColor(black);
                                        paths.PathBuilder path = new paths.PathBuilder(6, false);
                                        path.moveTo(10.04F, 6.85F);
                                        path.lineTo(7.3F, 10.0F);
                                        path.horizontalLineTo(4.5F);
                                        path.curveTo(3.67F, 10.0F, 3.0F, 10.67F, 3.0F, 11.5F);
                                        path.verticalLineToRelative(3.0F);
                                        path.curveTo(3.0F, 15.33F, 3.67F, 16.0F, 4.5F, 16.0F);
                                        path.horizontalLineToRelative(3.0F);
                                        path.curveToRelative(0.14F, 0.0F, 0.27F, -0.02F, 0.39F, -0.05F);
                                        path.lineTo(15.0F, 19.5F);
                                        path.verticalLineToRelative(1.0F);
                                        path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                                        path.horizontalLineToRelative(3.0F);
                                        path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                                        path.verticalLineToRelative(-3.0F);
                                        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                                        path.horizontalLineToRelative(-3.0F);
                                        path.curveToRelative(-0.75F, 0.0F, -1.37F, 0.55F, -1.48F, 1.27F);
                                        path.lineTo(9.0F, 14.26F);
                                        path.verticalLineTo(11.5F);
                                        path.curveToRelative(0.0F, -0.12F, -0.01F, -0.24F, -0.04F, -0.36F);
                                        path.lineTo(11.7F, 8.0F);
                                        path.horizontalLineToRelative(2.8F);
                                        path.curveTo(15.33F, 8.0F, 16.0F, 7.33F, 16.0F, 6.5F);
                                        path.verticalLineToRelative(-3.0F);
                                        path.curveTo(16.0F, 2.67F, 15.33F, 2.0F, 14.5F, 2.0F);
                                        path.horizontalLineToRelative(-3.0F);
                                        path.curveTo(10.67F, 2.0F, 10.0F, 2.67F, 10.0F, 3.5F);
                                        path.verticalLineToRelative(3.0F);
                                        path.curveTo(10.0F, 6.62F, 10.01F, 6.74F, 10.04F, 6.85F);
                                        path.close();
                                        vectors.VectorBuilder.addPath(builder, path.nodes, 0, brush);
                                        icon = builder.build();
                                        collections.TextElements.polyline = icon;
                                        break;
                                    }
                                // Kinds without a case fall back to a generic icon.
                                default:
                                    icon = fallback.FallbackIcons.generic();
                                    break;
                            }
                            modifiers.ModifierRoot modifierRoot = modifiers.ModifierRoot.INSTANCE;
                            // weight(1) makes the cards share the row's free width evenly.
                            modifiers.UiModifier sized = androidx.compose.foundation.layout.c_2.e(flowRowScope.weight(1.0F), 64, 0.0F, 2);
                            theme.Palette palette = (theme.Palette) thirdValue;
                            modifiers.UiModifier background = StudioControls.cardBackground(sized, palette.surface);
                            StudioEditorCallback callback = (StudioEditorCallback) sixthValue;
                            WidgetDocument document = (WidgetDocument) fourthValue;
                            StudioEditorViewModel viewModel = (StudioEditorViewModel) fifthValue;
                            Context context = (Context) secondValue;
                            // Clicking a card runs a task with the document, the view model, the
                            // context, the card's kind and label, and the callback.
                            modifiers.UiModifier clickable = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(background,
                                    false, null, null, new StudioActionTask(document, viewModel, context, kind, label, callback), 7), 14);
                            modifiers.VerticalAlignment centerVertically = modifiers.Alignments.centerVertically;
                            // The icon, spacer and label are laid out in a row and centered
                            // vertically.
                            MeasurePolicy measurePolicy = BoxProvider.measurePolicy(app.widget.action.Arrangements.start, centerVertically, composer, 48);
                            int keyHash = composer.compoundKeyHash;
                            CompositionScope localMap = composer.currentLocalMap();
                            modifiers.UiModifier materialized = modifiers.Materializer.materialize(composer, clickable);
                            layoutnodes.NodeFactory.COMPANION.getClass();
                            layoutnodes.NodeConstructor constructor = layoutnodes.NodeSetters.constructor;
                            // A reusable layout node is created when inserting and reused
                            // otherwise. The closing endGroup(true) must stay paired with this
                            // start.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            composition.SnapshotStateFactory.update(composer, measurePolicy, layoutnodes.NodeSetters.setMeasurePolicy);
                            composition.SnapshotStateFactory.update(composer, localMap, layoutnodes.NodeSetters.setLocalMap);
                            layoutnodes.NodeSetter setKeyHash = layoutnodes.NodeSetters.setCompositeKeyHash;
                            // The key hash is written only on insert or when it differs from the
                            // stored one.
                            if (composer.inserting || !support.Checks.same(composer.rememberedValue(), keyHash)) {
                                keyhash.KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                            }
                            composition.SnapshotStateFactory.update(composer, materialized, layoutnodes.NodeSetters.setModifier);
                            // The icon is tinted with the palette accent.
                            IconHost.icon(icon, null, androidx.compose.foundation.layout.c_2.j(modifierRoot, 20), palette.accent, composer, 432, 0);
                            app.widget.action.Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(modifierRoot, 10));
                            StudioControls.label(label, null, false, 12, false, composer, 3072, 22);
                            composer.endGroup(true);
                        }
                    }
                    return unit;
                }
            // Backend error handler (variant 5). Slots: first the sync helper, second the cache
            // key, third the Boolean to store, fourth a string handed to the helper, fifth and
            // sixth the holders for success and error.
            case 5:
                {
                    ResultValue backendError = (ResultValue) o;
                    backend.ErrorBehavior behavior = (backend.ErrorBehavior) o1;
                    JSONObject object = (JSONObject) o2;
                    support.Checks.requireParam(backendError, "backendError");
                    support.Checks.requireParam(behavior, "errorHandlingBehavior");
                    backend.ErrorBehavior markSynced = backend.ErrorBehavior.SHOULD_BE_MARKED_SYNCED;
                    sync.SyncHelper helper = (sync.SyncHelper) firstValue;
                    // The cache write happens before the hand-off, and only for
                    // SHOULD_BE_MARKED_SYNCED; any other behavior leaves the cache untouched.
                    if (behavior == markSynced) {
                        ((store.SyncStore) helper.cache).put((String) secondValue, (Boolean) thirdValue);
                    }
                    StateHolder successHolder = (StateHolder) fifthValue;
                    effects.ResultCallback onSuccess = new effects.ResultCallback(2, successHolder);
                    StateHolder errorHolder = (StateHolder) sixthValue;
                    Db onError = new Db(errorHolder, 6, backendError);
                    // Every behavior reaches the helper, with a success callback over
                    // successHolder and an error callback that also carries the backend error.
                    sync.SyncHelper.handle(helper, behavior, (String) fourthValue, onSuccess, onError);
                    return unit;
                }
            // Backend error handler for every variant outside 0 to 5. Slots: first the sync
            // helper, second the evaluation data, third the purchase type, fourth a string passed
            // to the helper, fifth and sixth two-argument callbacks for success and error.
            default:
                {
                    ResultValue backendError = (ResultValue) o;
                    backend.ErrorBehavior behavior = (backend.ErrorBehavior) o1;
                    JSONObject object = (JSONObject) o2;
                    support.Checks.requireParam(backendError, "backendError");
                    support.Checks.requireParam(behavior, "errorHandlingBehavior");
                    backend.ErrorBehavior markSynced = backend.ErrorBehavior.SHOULD_BE_MARKED_SYNCED;
                    EvalData data = (EvalData) secondValue;
                    sync.SyncHelper helper = (sync.SyncHelper) firstValue;
                    // For SHOULD_BE_MARKED_SYNCED, the receipt is recorded under the config's
                    // identifier before handling, with the third argument fixed to false.
                    if (behavior == markSynced) {
                        ((backend.ReceiptManager) helper.manager).record(((backend.AppConfig) helper.config).identifier, data, false, (PurchaseType) thirdValue);
                    }
                    functions.Callback2 successCallback = (functions.Callback2) fifthValue;
                    StudioCallbackAdapter onSuccess = new StudioCallbackAdapter(successCallback, 5, data);
                    functions.Callback2 errorCallback = (functions.Callback2) sixthValue;
                    StudioActionLambda2 onError = new StudioActionLambda2(14, errorCallback, data, backendError);
                    // Both callbacks carry the data, and the error callback also carries the
                    // backend error.
                    sync.SyncHelper.handle(helper, behavior, (String) fourthValue, onSuccess, onError);
                    return unit;
                }
        }
    }
}
