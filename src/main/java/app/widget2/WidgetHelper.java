/*
 * Routes a widget picked from the catalog through unlocking, choosing a display mode and pinning,
 * and also draws a Compose icon tab row and parses path strings. launchWidgetOrUnlock sends a
 * locked widget to an unlock sheet or activity and an unlocked one to showWidgetModeDialog. That
 * method stores "fixed" mode, asks the user on a bottom sheet, or goes straight to
 * showWidgetPinDialog. showWidgetPinDialog either builds a personalize sheet or requests the pin
 * at once. The sheet's chips and swatches share Ref holders and collections created per call, so
 * every listener reads and writes the same selection.
 */
package app.widget2;

import app.catalog.EditorLaunchAction;
import app.catalog.PresetClickListener;
import app.navigation.AppPalette;
import app.navigation.AppTheme;
import app.navigation.GlassNavItem;
import app.widget.ui.MainActivityIntCallback;
import app.widget.ui.WidgetInfo;
import app.widget3.WidgetSelectClickListener;
import app.widget3.SheetDismissClickListener;
import app.widget3.PaywallClickListener;
import app.widget3.TileConfig;
import app.widget3.WidgetCatalog;
import app.widget3.WidgetModeKt;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetStyles;
import app.widget3.WidgetTheme;
import clicks.IndexClickAction;
import composables.RestartLambda;
import descriptions.ItemSemantics;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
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
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetUnlockActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.core.graphics.PathParser;
import app.navigation.ThemeValues;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * The catalog's widget launch, mode and pin sheets, the main screen's tab bar and SVG path parsing.
 * The members that no file calls stand verbatim in a sibling file left out of the build.
 */
public final class WidgetHelper {

    /**
     * Entry point for a catalog pick. A widget that app.widget3.WidgetHelper reports as locked
     * never reaches the mode or pin flow from here. Only the widget argument is null-checked;
     * context is not.
     */
    public static void launchWidgetOrUnlock(Context context, WidgetInfo widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        if (!app.widget3.WidgetHelper.isWidgetUnlocked(context, widget)) {
            Activity activity;
            // The unlock bottom sheet needs an Activity to attach to. Any other Context, such as
            // an application context, falls back to starting WidgetUnlockActivity.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                // The sheet gets an EditorLaunchAction built from the same context and widget,
                // along with WidgetCatalog.KIND_FALLBACK. The return right after keeps the mode
                // dialog from opening on this path.
                WidgetPrefs.showUnlockSheet(activity, widget, new EditorLaunchAction(context, widget, 0), WidgetCatalog.KIND_FALLBACK);
                return;
            }
            // The unlock activity learns which widget to unlock only from the provider's fully
            // qualified class name in the "widget_provider" extra.
            context.startActivity(new Intent(context, WidgetUnlockActivity.class)
                    .putExtra("widget_provider", widget.providerClass.getName()));
            return;
        }
        // Reached only when the widget is already unlocked.
        showWidgetModeDialog(context, widget);
    }

    /**
     * Draws a scrollable row of circular icon buttons; the item at {@code selectedIndex}
     * gets a highlighted disc and its selected icon.
     */
    public static final void renderSelectableList(List contentDescription, int selectedIndex, MainActivityIntCallback mainActivityIntCallback, Composer composer, int changed) {
        // The restart group, together with the scope update at the end, lets Compose re-run just
        // this function with the same arguments when state it read changes.
        composer.startRestartGroup(-528095078);
        composer.startReplaceGroup(2095352691);
        // Reading the palette through the composition local ties this function to theme changes,
        // so all colours below are recomputed when isDark flips.
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        long discColor = ColorKt.Color(palette.isDark ? 4280690218L : 4294111989L);
        boolean dark = palette.isDark;
        long selectedDiscColor = ColorKt.Color(dark ? 4282137665L : 4294967295L);
        // The glass border is a vertical white gradient: alpha 0.15 to 0.05 on dark, 0.85 to 0.35
        // on light.
        long glassTop = ThemeValues.withAlpha(dark ? 0.15F : 0.85F, ColorKt.Color(4294967295L));
        long glassBot = ThemeValues.withAlpha(dark ? 0.05F : 0.35F, ColorKt.Color(4294967295L));
        long iconColor = dark ? ColorKt.Color(4294967295L) : ColorKt.Color(4279308564L);

        Modifier modifier = Modifier.Companion;
        Modifier rowModifier = ThemeValues.width(modifier, 60);
        Shape shape = ThemeValues.circle();
        long black = ColorKt.Color(4278190080L);
        // The outer pill gets width 60 and a circular shadow of 18 in half-alpha black. It is then
        // clipped to a circle so the background and border drawn after stay inside it.
        Modifier clipped = ClipKt.clip(ThemeValues.shadow(rowModifier, 18, shape, ThemeValues.withAlpha(0.5F, black), ThemeValues.withAlpha(0.5F, black)), ThemeValues.circle());
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        Modifier background = ThemeValues.background(clipped, discColor, rectangle);
        Brush brushColors = ThemeValues.verticalGradient(glassTop, glassBot);
        Shape borderShape = ThemeValues.circle();
        // The order matters. The border sits on the clipped background, and selectableGroup groups
        // the children for accessibility. horizontalScroll, with a remembered state starting at 0,
        // lets the row scroll when the items overflow. The padding of 6 comes after the scroll, so
        // it pads the scrolled content.
        Modifier rowContent = ThemeValues.padding(ScrollKt.horizontalScroll(SelectableGroupKt.selectableGroup(ThemeValues.border(background, 1, brushColors, borderShape)),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 6);
        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
        // Items are spaced 4 apart and centred vertically in the row.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ThemeValues.spacedBy(4), alignment, composer, 54);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowContent);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // This creates a layout node on first composition and reuses it afterwards. It then pushes
        // the measure policy, the composition locals, the key hash and the modifier into it, and
        // must be closed by the endNode after the loop.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ThemeValues.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when the remembered one differs, which
        // saves an update on each recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        ThemeValues.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        composer.startReplaceGroup(2001061586);
        // A manual index runs alongside the iterator so that each item can be compared with
        // selectedIndex and passed to its click action.
        Iterator iterator = contentDescription.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The index can only go negative if the int overflows. CollectionsKt then throws, so
            // the throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GlassNavItem item = (GlassNavItem) next;
            // Only the item whose position equals selectedIndex is highlighted. An out-of-range
            // value such as -1 highlights none.
            boolean selected = index == selectedIndex;
            // Unselected discs target the transparent Color(0), so animateColor fades the
            // highlight out of the old item and into the new one when the selection moves.
            State discState = Widget2Glue.animateColor(selected ? selectedDiscColor : ColorKt.Color(0), "disc", composer, 48);
            Modifier disc = ThemeValues.background(ClipKt.clip(ThemeValues.size(modifier, 48), ThemeValues.circle()), ThemeValues.packed(discState.getValue()), rectangle);
            composer.startReplaceGroup(488199733);
            // The click lambda is remembered and rebuilt only when the callback or the index
            // changes, so each item keeps a stable Function0 across recompositions.
            boolean invalid = composer.changed(mainActivityIntCallback) | composer.changed(index);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new IndexClickAction(mainActivityIntCallback, index, 2);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            composer.endReplaceGroup();
            // tabSelectable adds the selected state and the click action to the disc.
            // ItemSemantics then supplies this item's semantics, without merging descendants.
            Modifier itemModifier = SemanticsModifierKt.semantics(Widget2Glue.tabSelectable(disc, selected, clickAction), false, new ItemSemantics(item, 0));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int itemKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
            Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(itemFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ThemeValues.set(composer, itemLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 itemKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemKeyHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(itemKeyHash, composer, itemKeyHash, itemKeyHashSetter);
            }
            ThemeValues.set(composer, itemMaterialized, ComposeUiNode.Companion.getSetModifier());
            // The icon switches between activeIcon and icon with the selection. It is sized 24 and
            // tinted iconColor, with a null content description, since the semantics come from the
            // wrapping box.
            ThemeValues.icon(selected ? item.activeIcon : item.icon, null, ThemeValues.size(modifier, 24), iconColor, composer, 432);
            composer.endNode();
            index = nextIndex;
        }
        composer.endReplaceGroup();
        composer.endNode();
        // endRestartGroup may return null, and then no restart is registered. Otherwise the
        // RestartLambda captures the same list, index, callback and flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(contentDescription, selectedIndex, mainActivityIntCallback, changed, 10));
        }
    }

    /**
     * Turns SVG-style path data into an android.graphics.Path using the androidx PathParser.
     */
    public static Path parsePath(String str) {
        Path path = new Path();
        // The nodes are created outside the try block, so an error there propagates as is. Only a
        // failure while building the Path gets wrapped with the offending string in its message.
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(str);
        try {
            PathParser.nodesToPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(str), e);
        }
    }

    /**
     * Decides how a widget's display mode is chosen before pinning starts.
     */
    public static void showWidgetModeDialog(Context context, WidgetInfo widget) {
        // Fixed widgets skip the question. Mode "fixed" is saved under the provider's simple class
        // name, then pinning starts.
        if (WidgetModeKt.isFixedWidget(widget.providerClass.getSimpleName())) {
            WidgetModeKt.saveDisplayMode(context, widget.providerClass.getSimpleName(), "fixed");
            WidgetHelper.showWidgetPinDialog(context, widget);
        } else {
            // The user's default comes from "default_mode" in widget_mode_prefs, and a missing or
            // null value counts as "ask". Any other stored value skips the sheet and goes straight
            // to pinning, with no per-widget mode saved here.
            String mode = context.getSharedPreferences("widget_mode_prefs", Context.MODE_PRIVATE).getString("default_mode", "ask");
            if ((mode == null ? "ask" : mode).equals("ask")) {
                // createBottomSheet returns a Pair holding the dialog and its inflated view.
                kotlin.Pair sheet = app.widget3.WidgetHelper.createBottomSheet(context, R.layout.sheet_widget_mode, false);

                        View sheetView = (View) sheet.getSecond();
                        // Both mode buttons use PresetClickListener with the same context, widget
                        // and dialog. They differ only in the last argument: 0 for responsive, 1
                        // for fixed.
                        sheetView.findViewById(R.id.mode_responsive).setOnClickListener(new PresetClickListener(context, widget, (BottomSheetDialog) sheet.getFirst(), 0));
                        sheetView.findViewById(R.id.mode_fixed).setOnClickListener(new PresetClickListener(context, widget, (BottomSheetDialog) sheet.getFirst(), 1));

                ((BottomSheetDialog) sheet.getFirst()).show();
            } else {
                WidgetHelper.showWidgetPinDialog(context, widget);
            }
        }
    }

    /**
     * Pinning needs API 26 or later and a launcher that supports pin requests. Anything else ends
     * in the toast at the bottom.
     */
    public static void showWidgetPinDialog(Context context, WidgetInfo widget) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            // "personalize_on_add" defaults to true, so the personalize sheet shows unless it was
            // switched off. When it is false, the pin is requested at once.
            if (context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getBoolean("personalize_on_add", true)) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                kotlin.Pair sheet = app.widget3.WidgetHelper.createBottomSheet(context, R.layout.sheet_widget_personalize, false);
                BottomSheetDialog dialog = (BottomSheetDialog) sheet.getFirst();
                View sheetView = (View) sheet.getSecond();
                ((TextView) sheetView.findViewById(R.id.personalize_title)).setText(widget.resolveName(context));
                FrameLayout preview = (FrameLayout) sheetView.findViewById(R.id.personalize_preview);
                ViewGroup backgroundChips = (LinearLayout) sheetView.findViewById(R.id.personalize_bg_chips);
                View addButton = (TextView) sheetView.findViewById(R.id.personalize_add);
                context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
                float density = context.getResources().getDisplayMetrics().density;
                // The selection state lives in Ref holders and collections created on each call,
                // so every chip and swatch listener that captures them shares one copy.
                // selectedBackground starts at -1 and selectedAccent at 0.
                IntRef selectedBackground = new IntRef();
                selectedBackground.element = -1;
                ObjectRef backgroundUri = new ObjectRef();
                backgroundUri.element = "";
                IntRef selectedAccent = new IntRef();
                LinkedHashMap tileSelections = new LinkedHashMap<>();
                ArrayList backgroundViews = new ArrayList<>();
                int defaultBackground = WidgetTheme.getAccentColor(context);
                // One chip is built for each backgroundStyles entry, a Pair of a style id and a
                // label string resource.
                for (kotlin.Pair option : (List<kotlin.Pair>) WidgetStyles.backgroundStyles) {
                    int backgroundId = ((Number) option.getFirst()).intValue();
                    int labelRes = ((Number) option.getSecond()).intValue();
                    boolean locked = WidgetStyles.gradientStyleIds.contains(backgroundId) && 1 == 0;
                    TextView chip = new TextView(context);
                    String label;
                    if (locked) {
                        label = "\ud83d\udd12 ".concat(context.getString(labelRes));
                    } else {
                        label = context.getString(labelRes);
                    }
                    chip.setText(label);
                    chip.setTextSize(13.0F);
                    chip.setBackgroundResource(R.drawable.deco_chip);
                    // Sizes are given in dp, scaled by density and truncated. For example, at
                    // density 2.75, 16 becomes 44 px and 9 becomes 24 px (24.75 truncated).
                    int horizontalPadding = (int) (16 * density);
                    int verticalPadding = (int) (9 * density);
                    chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    // -2 is WRAP_CONTENT for both width and height.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.setMarginEnd((int) (8 * density));
                    chip.setLayoutParams(params);
                    // Each listener gets its own chip's id along with the shared refs, the list of
                    // all chips, the tile selections and the preview frame.
                    chip.setOnClickListener(new PaywallClickListener(locked, context, selectedBackground, backgroundId, backgroundViews,
                            defaultBackground, widget, tileSelections, preview, selectedAccent));
                    // The listener has already captured backgroundViews before this add. Clicks
                    // arrive only after the loop ends, so by then the list holds every chip.
                    backgroundViews.add(new kotlin.Pair(backgroundId, chip));
                    backgroundChips.addView(chip);
                }
                // Labels are set once all chips exist, using the current selection and the accent
                // from WidgetTheme.
                WidgetStyles.updateSwatchLabels(backgroundViews, selectedBackground, defaultBackground, context);
                ViewGroup accentRow = (LinearLayout) sheetView.findViewById(R.id.personalize_accent);
                // The accent list starts with 0, then the visible default accents, then the saved
                // ones. Two defaults and one saved accent give four swatches.
                List baseAccents = CollectionsKt.listOf(0);
                List accents = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) baseAccents, (Iterable) WidgetTheme.getVisibleDefaultAccents(context)), (Iterable) WidgetTheme.getSavedAccents(context));
                // Swatches are 34 dp squares with a 10 dp end margin.
                int swatchSize = (int) (34 * density);
                ArrayList accentViews = new ArrayList<>();
                for (Number number : (ArrayList<Number>) accents) {
                    int color = number.intValue();
                    View swatch = new ImageView(context);
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                    params.setMarginEnd((int) (10 * density));
                    swatch.setLayoutParams(params);
                    // Like the chips, each swatch listener shares the same refs, swatch list, tile
                    // selections and preview.
                    swatch.setOnClickListener(new WidgetSelectClickListener(selectedAccent, color, accentViews, density, context, widget, tileSelections,
                            preview, selectedBackground));
                    accentViews.add(new kotlin.Pair(color, swatch));
                    accentRow.addView(swatch);
                }
                // Previews are drawn only after every swatch has been added.
                WidgetStyles.updateSwatchPreviews(accentViews, selectedAccent, density, context);
                List tiles = TileConfig.getSlotsFor(widget.providerClass.getName());
                // The tile section is made visible only when TileConfig has slots for this
                // provider's fully qualified name.
                if (!tiles.isEmpty()) {
                    sheetView.findViewById(R.id.personalize_tiles_section).setVisibility(View.VISIBLE);
                    WidgetStyles.populateColorRows((LinearLayout) sheetView.findViewById(R.id.personalize_tile_rows), tiles, tileSelections, context, density, widget,
                            preview, selectedBackground, selectedAccent);
                }
                // Applies the starting selections to the preview before the sheet is shown.
                WidgetStyles.applyWidgetSettings(context, widget, tileSelections, preview, selectedBackground, selectedAccent);
                // The add button's listener receives every selection, the background URI holder
                // and the dialog.
                addButton.setOnClickListener(new SheetDismissClickListener(context, widget, selectedBackground, backgroundUri, selectedAccent, tileSelections, dialog));
                dialog.show();
                return;
            }
            // The pin is requested right away with the provider's name and fixed default
            // arguments, with no personalization.
            app.widget3.WidgetHelper.requestPinWidget(context, widget.providerClass.getName(), -1, "", 0, null, 240);
            return;
        }
        // Shown on devices below API 26 or when the launcher reports that pinning is unsupported.
        Toast.makeText(context, R.string.widget_pin_not_supported, Toast.LENGTH_LONG).show();
    }
}
