package app.widget2;

import animation.ColorAnimation;
import app.catalog.EditorLaunchAction;
import app.catalog.PresetClickListener;
import app.navigation.AppPalette;
import app.navigation.AppTheme;
import app.navigation.GlassNavItem;
import app.widget.action.Arrangements;
import app.widget.action.BoxLayout;
import app.widget.action.PaintFactory;
import app.widget.action.RowLayout;
import app.widget.action.RowMeasurePolicy;
import app.widget.ui.MainActivityIntCallback;
import app.widget.ui.WidgetInfo;
import app.widget3.AccentClickListener;
import app.widget3.AddWidgetClickListener;
import app.widget3.BackgroundChipClickListener;
import app.widget3.TileConfig;
import app.widget3.WidgetActions;
import app.widget3.WidgetCatalog;
import app.widget3.WidgetModeKt;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetStyles;
import app.widget3.WidgetTheme;
import clicks.IndexClickAction;
import collections.ListUtils;
import collections.ListUtils2;
import collections.SetBuilder;
import composables.RestartLambda;
import descriptions.ItemSemantics;
import kotlin.jvm.functions.Function0;
import geometry.RectangleShape;
import androidx.compose.ui.graphics.Brush;
import graphics.Color;
import graphics.Colors;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import lambdas.EmptySemantics;
import androidx.compose.ui.layout.MeasurePolicy;
import material.Icons;
import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeUpdaters;
import pairs.Pair2;
import pathdata.PathDataNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.State;
import runtime.Updater;
import semantics.Role;
import semantics.Semantics;
import shapes.RoundedShape;
import shapes.Shapes;
import sheets.BottomSheet;
import support.Helpers;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.VerticalAlignment;
import utils.Brushes;
import utils.ComposeUtils;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.c_2;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetUnlockActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The catalog's widget launch, mode and pin sheets, the main screen's tab bar and SVG path parsing.
 * The members that no file calls stand verbatim in a sibling file left out of the build.
 */
public final class WidgetHelper {

    /**
     * A locked widget shows the unlock sheet when the context is an Activity. Otherwise it starts
     * WidgetUnlockActivity with the provider class name. An unlocked widget goes to the mode
     * dialog.
     */
    public static void launchWidgetOrUnlock(Context context, WidgetInfo widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        if (!WidgetActions.isWidgetUnlocked(context, widget)) {
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                WidgetPrefs.showUnlockSheet(activity, widget, new EditorLaunchAction(context, widget, 0), WidgetCatalog.KIND_FALLBACK);
                return;
            }
            context.startActivity(new Intent(context, WidgetUnlockActivity.class)
                    .putExtra("widget_provider", widget.providerClass.getName()));
            return;
        }
        showWidgetModeDialog(context, widget);
    }

    /**
     * Draws a scrollable row of circular icon buttons; the item at {@code selectedIndex}
     * gets a highlighted disc and its selected icon.
     */
    public static final void renderSelectableList(List contentDescription, int selectedIndex, MainActivityIntCallback mainActivityIntCallback, Composer composer, int changed) {
        // The group keys identify this call site to the runtime, and changing one discards
        // existing state as a different group. Every start must be matched by an end, in the same
        // order, on every path.
        composer.startRestartGroup(-528095078);
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.end(false);
        // All colors follow the palette's isDark flag: base disc, selected disc, glass gradient
        // and icon switch together.
        long discColor = Colors.fromArgb(palette.isDark ? 4280690218L : 4294111989L);
        boolean dark = palette.isDark;
        long selectedDiscColor = Colors.fromArgb(dark ? 4282137665L : 4294967295L);
        long glassTop = Color.withAlpha(dark ? 0.15F : 0.85F, Color.WHITE);
        long glassBot = Color.withAlpha(dark ? 0.05F : 0.35F, Color.WHITE);
        long iconColor = dark ? Color.WHITE : Colors.fromArgb(4279308564L);

        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Modifier rowModifier = c_2.n(modifier, 60);
        RoundedShape shape = Shapes.fullyRounded();
        long black = Color.BLACK;
        Modifier clipped = ComposeUtils.clip(SetBuilder.shadow(rowModifier, 18, shape, Color.withAlpha(0.5F, black), Color.withAlpha(0.5F, black), 4), Shapes.fullyRounded());
        RectangleShape rectangle = Colors.RECTANGLE;
        Modifier background = androidx.compose.foundation.a_2.b(clipped, discColor, rectangle);
        Brush brushColors = Brushes.gradient(ListUtils2.listOf(new Color[]{new Color(glassTop), new Color(glassBot)}));
        RoundedShape borderShape = Shapes.fullyRounded();
        Modifier rowContent = androidx.compose.foundation.layout.a_2.i(ComposeUtils.scroll(Semantics.semantics(background.then(new BorderModifierNodeElement(1, brushColors, borderShape)),
                false, EmptySemantics.INSTANCE), ComposeUtils.rememberScrollState(composer)), 6);
        VerticalAlignment alignment = Alignments.centerVertically;
        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(4), alignment, composer, 54);
        int keyHash = composer.compoundKeyHash;
        CompositionLocalMap localMap = composer.currentLocalMap();
        Modifier materialized = ComposedModifiers.materialize(composer, rowContent);
        NodeFactory factory = NodeUpdaters.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, rowPolicy, NodeUpdaters.setMeasurePolicy);
        Updater.set(composer, localMap, NodeUpdaters.setLocalMap);
        KeyHashSetter keyHashSetter = NodeUpdaters.setCompositeKeyHash;
        // The key hash is written only on insert or when the stored value differs, so an unchanged
        // node is not updated again.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        Updater.set(composer, materialized, NodeUpdaters.setModifier);
        composer.startReplaceGroup(2001061586);
        Iterator iterator = contentDescription.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // A negative index means the list held more than Integer.MAX_VALUE items, which is
            // rejected.
            if (index < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }
            GlassNavItem item = (GlassNavItem) next;
            // At most one item is selected. A selectedIndex outside 0..size-1 leaves every disc
            // transparent.
            boolean selected = index == selectedIndex;
            // The disc animates between the selected color and transparent instead of switching at
            // once.
            State discState = ColorAnimation.animateColor(selected ? selectedDiscColor : Color.TRANSPARENT, null, "disc", composer, 384, 10);
            Modifier disc = androidx.compose.foundation.a_2.b(ComposeUtils.clip(c_2.j(modifier, 48), Shapes.circle), ((Color) discState.getValue()).value, rectangle);
            Role role = new Role(4);
            composer.startReplaceGroup(488199733);
            // The click action is remembered per item and rebuilt only when the callback or this
            // item's index changes, so recomposition reuses the same instance.
            boolean invalid = composer.changed(mainActivityIntCallback) | composer.changed(index);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == EmptyMarker.EMPTY) {
                onClick = new IndexClickAction(mainActivityIntCallback, index, 2);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            composer.end(false);
            Modifier itemModifier = Semantics.semantics(androidx.compose.foundation.selection.b_2.b(disc, selected, role, clickAction), false, new ItemSemantics(item, 0));
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
            int itemKeyHash = composer.compoundKeyHash;
            CompositionLocalMap itemLocalMap = composer.currentLocalMap();
            Modifier itemMaterialized = ComposedModifiers.materialize(composer, itemModifier);
            NodeFactory itemFactory = NodeUpdaters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(itemFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxPolicy, NodeUpdaters.setMeasurePolicy);
            Updater.set(composer, itemLocalMap, NodeUpdaters.setLocalMap);
            KeyHashSetter itemKeyHashSetter = NodeUpdaters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), itemKeyHash)) {
                Helpers.updateCompositeKeyHash(itemKeyHash, composer, itemKeyHash, itemKeyHashSetter);
            }
            Updater.set(composer, itemMaterialized, NodeUpdaters.setModifier);
            Icons.icon(selected ? item.activeIcon : item.icon, null, c_2.j(modifier, 24), iconColor, composer, 432, 0);
            // Closes the item node opened by startReusableNode in this iteration.
            composer.end(true);
            index = nextIndex;
        }
        composer.end(false);
        // Closes the row node opened before the loop.
        composer.end(true);
        // endRestartGroup returns null when nothing read here can invalidate the call. Otherwise
        // the lambda re-runs this function with the same arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(contentDescription, selectedIndex, mainActivityIntCallback, changed, 10);
        }
    }

    /**
     * Truncates or zero-pads to newLength: [1, 2, 3] to 2 gives [1, 2], and to 5 gives [1, 2, 3,
     * 0, 0]. A negative length throws IllegalArgumentException.
     */
    public static float[] resizeFloatArray(float[] array, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = array.length;
        if (length >= 0) {
            int min = Math.min(newLength, length);
            float[] result = new float[newLength];
            System.arraycopy(array, 0, result, 0, min);
            return result;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Errors from parsePathData are thrown before the try and keep their own message. Only errors
     * from building the Path are wrapped with the source string.
     */
    public static Path parsePath(String str) {
        Path path = new Path();
        PathDataNode[] nodes = WidgetHelper.parsePathData(str);
        try {
            PathDataNode.toPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(str), e);
        }
    }

    /**
     * Splits path data into one node per command letter. Each segment runs from a letter up to the
     * next one. Its first character becomes the node's command and the rest is parsed as floats.
     * Example: "M10-5L3,4z" gives M[10, -5], L[3, 4], z[]. An empty string gives an empty array.
     * The first character of the string is always taken as the first segment's command.
     */
    public static PathDataNode[] parsePathData(String str) {
        ArrayList nodes = new ArrayList<>();
        int start = 0;
        int end;
        // Searching starts one past the segment start so the letter that opens the segment is not
        // matched again. The loop increment does the same after each segment.
        for (end = 1; end < str.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < str.length(); end++) {
                char command = str.charAt(end);
                // A character counts as a command letter when it lies in 'A'..'Z' or 'a'..'z'. The
                // product (c - 'Z') * (c - 'A') is zero or negative only inside that range, and
                // the same holds for the lower-case pair.
                if (((command - 'Z') * (command - 'A') <= 0 || (command - 'z') * (command - 'a') <= 0) && command != 'e'
                        && command != 'E') {
                    break;
                }
            }
            String strTrim = str.substring(start, end).trim();
            if (!strTrim.isEmpty()) {
                float[] values;
                if (strTrim.charAt(0) != 'z' && strTrim.charAt(0) != 'Z') {
                    try {
                        // The segment length is an upper bound on how many numbers it can hold.
                        // The array is trimmed to count afterwards.
                        float[] results = new float[strTrim.length()];
                        int length = strTrim.length();
                        int count = 0;
                        // Index 0 is the command letter, so numbers start at 1.
                        int numberStart = 1;
                        while (numberStart < length) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean nextStartsHere = false;
                            int numberEnd;
                            for (numberEnd = numberStart; numberEnd < strTrim.length(); numberEnd++) {
                                char c = strTrim.charAt(numberEnd);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            case ',':
                                                afterExponent = false;
                                                endOfNumber = true;
                                                break;
                                            // A '-' ends the current number and starts the next
                                            // one. It does not do this when it is the number's
                                            // first character or follows an exponent marker: "3-4"
                                            // is two numbers, while "-4" and "2e-3" are one each.
                                            case '-':
                                                if (numberEnd != numberStart && !afterExponent) {
                                                    afterExponent = false;
                                                    endOfNumber = true;
                                                    nextStartsHere = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            // A second '.' in one number starts a new number at
                                            // that dot, so "0.5.25" yields 0.5 and .25.
                                            case '.':
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                endOfNumber = true;
                                                nextStartsHere = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    endOfNumber = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Consecutive separators such as ", " give an empty range here and add
                            // nothing.
                            if (numberStart < numberEnd) {
                                results[count] = Float.parseFloat(strTrim.substring(numberStart, numberEnd));
                                count++;
                            }
                            // When the terminator is '-' or '.', it belongs to the next number, so
                            // parsing resumes on it instead of skipping it.
                            if (nextStartsHere) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        values = WidgetHelper.resizeFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(PaintFactory.join("error in parsing \"", strTrim, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char commandChar = strTrim.charAt(0);
                nodes.add(new PathDataNode(commandChar, values));
            }
            start = end;
        }
        // When the last character of the string is a command letter, the inner loop stops on it
        // but the outer loop exits before processing it. It is added here with no values, e.g. the
        // final Z in "M0 0Z". A one-letter string such as "Z" also lands here.
        if (end - start == 1 && start < str.length()) {
            char lastCommand = str.charAt(start);
            float[] noValues = new float[0];
            nodes.add(new PathDataNode(lastCommand, noValues));
        }
        return (PathDataNode[]) nodes.toArray(new PathDataNode[0]);
    }

    /**
     * Fixed widgets always store "fixed" and go straight to the pin flow. Other widgets show the
     * mode sheet only when default_mode is "ask" or absent. Any other stored mode skips the sheet.
     */
    public static void showWidgetModeDialog(Context context, WidgetInfo widget) {
        if (WidgetModeKt.isFixedWidget(widget.providerClass.getSimpleName())) {
            WidgetModeKt.saveDisplayMode(context, widget.providerClass.getSimpleName(), "fixed");
            WidgetHelper.showWidgetPinDialog(context, widget);
        } else {
            String mode = context.getSharedPreferences("widget_mode_prefs", 0).getString("default_mode", "ask");
            if ((mode == null ? "ask" : mode).equals("ask")) {
                Pair2 sheet = WidgetActions.createBottomSheet(context, R.layout.sheet_widget_mode, false);

                        View sheetView = (View) sheet.second;
                        // The two listeners differ only in their last argument: 0 on the
                        // responsive button and 1 on the fixed one.
                        sheetView.findViewById(R.id.mode_responsive).setOnClickListener(new PresetClickListener(context, widget, (BottomSheet) sheet.first, 0));
                        sheetView.findViewById(R.id.mode_fixed).setOnClickListener(new PresetClickListener(context, widget, (BottomSheet) sheet.first, 1));

                ((BottomSheet) sheet.first).show();
            } else {
                WidgetHelper.showWidgetPinDialog(context, widget);
            }
        }
    }

    /**
     * Pinning needs API 26 and a launcher that supports it; without both, a long Toast is shown.
     * With personalize_on_add on, which is the default, a sheet collects background, accent and
     * tile choices before pinning. With it off, the pin is requested directly.
     */
    public static void showWidgetPinDialog(Context context, WidgetInfo widget) {
        if (Build.VERSION.SDK_INT >= 26 && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            if (context.getSharedPreferences("theme_prefs", 0).getBoolean("personalize_on_add", true)) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                Pair2 sheet = WidgetActions.createBottomSheet(context, R.layout.sheet_widget_personalize, false);
                BottomSheet dialog = (BottomSheet) sheet.first;
                View sheetView = (View) sheet.second;
                ((TextView) sheetView.findViewById(R.id.personalize_title)).setText(widget.getTitle(context));
                FrameLayout preview = (FrameLayout) sheetView.findViewById(R.id.personalize_preview);
                ViewGroup backgroundChips = (LinearLayout) sheetView.findViewById(R.id.personalize_bg_chips);
                View addButton = (TextView) sheetView.findViewById(R.id.personalize_add);
                context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
                float density = context.getResources().getDisplayMetrics().density;
                // -1 means no background chosen yet. These refs and tileSelections are handed to
                // every listener below, so all of them share the current choices.
                IntRef selectedBackground = new IntRef();
                selectedBackground.element = -1;
                ObjectRef backgroundUri = new ObjectRef();
                backgroundUri.element = "";
                IntRef selectedAccent = new IntRef();
                LinkedHashMap tileSelections = new LinkedHashMap<>();
                ArrayList backgroundViews = new ArrayList<>();
                int defaultBackground = WidgetTheme.getDefaultBackground(context);
                for (Pair2 option : (List<Pair2>) WidgetStyles.BACKGROUND_OPTIONS) {
                    int backgroundId = ((Number) option.first).intValue();
                    int labelRes = ((Number) option.second).intValue();
                    boolean locked = WidgetStyles.LOCKED_BACKGROUNDS.contains(backgroundId) && 1 == 0;
                    TextView chip = new TextView(context);
                    String label;
                    if (locked) {
                        label = Helpers.concat("\ud83d\udd12 ", context.getString(labelRes));
                    } else {
                        label = context.getString(labelRes);
                    }
                    chip.setText(label);
                    chip.setTextSize(13.0F);
                    chip.setBackgroundResource(R.drawable.deco_chip);
                    // Sizes are dp scaled by display density and truncated to int: at density
                    // 2.75, 16 and 9 give 44 and 24 px.
                    int horizontalPadding = (int) (16 * density);
                    int verticalPadding = (int) (9 * density);
                    chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    // -2 is WRAP_CONTENT in both directions.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.setMarginEnd((int) (8 * density));
                    chip.setLayoutParams(params);
                    chip.setOnClickListener(new BackgroundChipClickListener(locked, context, selectedBackground, backgroundId, backgroundViews,
                            defaultBackground, widget, tileSelections, preview, selectedAccent));
                    backgroundViews.add(new Pair2(backgroundId, chip));
                    backgroundChips.addView(chip);
                }
                WidgetStyles.updateBackgroundChips(backgroundViews, selectedBackground, defaultBackground, context);
                ViewGroup accentRow = (LinearLayout) sheetView.findViewById(R.id.personalize_accent);
                // The accent list starts with 0, ahead of the theme and extra colors, so there is
                // always at least one swatch.
                List baseAccents = ComposeUtils.listOfOne(0);
                ArrayList accents = ListUtils.plus(ListUtils.plus(baseAccents, WidgetTheme.getAccentColors(context)), WidgetTheme.getExtraAccentColors(context));
                int swatchSize = (int) (34 * density);
                ArrayList accentViews = new ArrayList<>();
                for (Number number : (ArrayList<Number>) accents) {
                    int color = number.intValue();
                    View swatch = new ImageView(context);
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                    params.setMarginEnd((int) (10 * density));
                    swatch.setLayoutParams(params);
                    swatch.setOnClickListener(new AccentClickListener(selectedAccent, color, accentViews, density, context, widget, tileSelections,
                            preview, selectedBackground));
                    accentViews.add(new Pair2(color, swatch));
                    accentRow.addView(swatch);
                }
                WidgetStyles.updateAccentSwatches(accentViews, selectedAccent, density, context);
                List tiles = TileConfig.getTiles(widget.providerClass.getName());
                if (!tiles.isEmpty()) {
                    // 0 is View.VISIBLE. The tile section is shown only for widgets that have
                    // tiles.
                    sheetView.findViewById(R.id.personalize_tiles_section).setVisibility(0);
                    WidgetStyles.buildTileRows((LinearLayout) sheetView.findViewById(R.id.personalize_tile_rows), tiles, tileSelections, context, density, widget,
                            preview, selectedBackground, selectedAccent);
                }
                // Draws the preview once with the initial selections before the sheet opens.
                WidgetStyles.renderPreview(context, widget, tileSelections, preview, selectedBackground, selectedAccent);
                addButton.setOnClickListener(new AddWidgetClickListener(context, widget, selectedBackground, backgroundUri, selectedAccent, tileSelections, dialog));
                dialog.show();
                return;
            }
            WidgetActions.requestPinWidget(context, widget.providerClass.getName(), -1, "", 0, null, 240);
            return;
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, R.string.widget_pin_not_supported, 1).show();
    }
}
