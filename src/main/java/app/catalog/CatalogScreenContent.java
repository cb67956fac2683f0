/*
 * Composes one lazy-grid item that heads the widget catalog: a width-capped column holding a
 * padded heading block, followed by either a filter panel or a row ending in a filter button. When
 * a category is selected, the heading is an icon button wired to onRetry beside the category's
 * eyebrow and description. With no category, the heading is the catalog header with an
 * installed-widget count, plus a search field bound to searchText. An active-filter count is
 * derived from four state holders and shown on whichever filter control appears. Nodes must open
 * and close in strict nesting order, and each conditional branch sits in its own replaceable
 * group.
 */
package app.catalog;

import app.compose.bridge.StateWriterLambda;
import app.dispatch.ToggleLambda;
import app.navigation.AppPalette;
import app.navigation.AppTypography;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import app.widget.ui.SelectionEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;


import androidx.compose.ui.Modifier;

import app.retry.RetryLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

import java.util.List;
import java.util.Locale;

/**
 * Every field is captured once at construction and read on each composition; the MutableState
 * holders belong to the caller, so the writer callbacks built here change the caller's state.
 */
public final class CatalogScreenContent extends Lambda implements Function3 {
    /**
     * Upper bound handed to widthIn for the outermost column; the lower bound is left unspecified
     * as NaN.
     */
    public final float horizontalInset;
    /**
     * Null selects the catalog-root heading and permits the filter panel; any category switches to
     * the icon-button heading and always leads to the filter-button row.
     */
    public final SelectionEvent selectedCategory;
    /**
     * Passed unchanged to the filter panel; nothing in this class reads its contents.
     */
    public final List widgets;
    /**
     * Its value and a remembered setter feed the filter panel, which is composed only when no
     * category is selected and searchText is blank.
     */
    public final MutableState searchQuery;
    public final MutableState showFilter;
    public final Context context;
    /**
     * Only its size is read, as the quantity for the plural count in the root header.
     */
    public final List installedWidgets;
    /**
     * Bound to the search field, and its blank-or-not value also decides between the filter panel
     * and the filter-button row.
     */
    public final MutableState searchText;
    /**
     * Rebuilt into a remembered RetryLambda only when it changes, and that lambda becomes the icon
     * button's click callback.
     */
    public final Function0 onRetry;
    public final AppPalette colors;
    /**
     * This and the next three holders are the inputs to the active-filter count, each adding at
     * most one.
     */
    public final MutableState hasFilter;
    public final MutableState selectedCount;
    public final MutableState selectedKey;
    public final MutableState sortOrder;

    /**
     * super(3) declares the arity invoke relies on: item scope, composer, then the changed flags
     * as a Number.
     */
    public CatalogScreenContent(float f, SelectionEvent widgetCategory, List list, MutableState mutableState, MutableState mutableState2, Context context, List list2, MutableState mutableState3, Function0 function03, AppPalette colors, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        super(3);
        this.horizontalInset = f;
        this.selectedCategory = widgetCategory;
        this.widgets = list;
        this.searchQuery = mutableState;
        this.showFilter = mutableState2;
        this.context = context;
        this.installedWidgets = list2;
        this.searchText = mutableState3;
        this.onRetry = function03;
        this.colors = colors;
        this.hasFilter = mutableState4;
        this.selectedCount = mutableState5;
        this.selectedKey = mutableState6;
        this.sortOrder = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope item = (LazyGridItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the masked flags equal 16 (no argument reported changed) and the composer allows
        // skipping, the previous output is kept and nothing below runs.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float f = this.horizontalInset;
            // At most the box's width (a SizeKt bound with the receiver dropped).
            Modifier modifierPadding = ThemeValues.widthIn(Modifier.Companion, Float.NaN, f);
            // The two node policies are named the other way round: the one built from these two is a
            // column's (its children stack, with height spacers between them), and the one built
            // from "start" is a row's (the filter row's weighted spacer pushes the button to its end).
            Arrangement.Vertical arrangementSpaceBetween = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal verticalAlignmentCenterVertically = Alignment.Companion.getStart();
            MeasurePolicy measurePolicyMeasure = ColumnKt.columnMeasurePolicy(arrangementSpaceBetween, verticalAlignmentCenterVertically, composer, 0);
            // Every node here follows one sequence: read the key hash and local map before
            // startNode, create the node when inserting or reuse it otherwise, then push measure
            // policy, locals, key hash and modifier through the node setters.
            int iCurrentCompoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPadding);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            ThemeValues.set(composer, measurePolicyMeasure, nodeSetter);
            Function2 nodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ThemeValues.set(composer, localMapCurrentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on first insertion, and afterwards only when it differs from
            // the value read back, so an unchanged hash costs no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash))) {
                ThemeValues.set(composer, iCurrentCompoundKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeUiNode.Companion.getSetModifier();
            ThemeValues.set(composer, modifierMaterialize, nodeSetter4);
            Modifier modifierPaddingSymmetric = ThemeValues.padding(modifierCompanion, 16, 0.0f);
            // The inner column reuses the outer arrangement and alignment but is materialized with
            // its own padded modifier; it holds only the heading block and is closed before the
            // filter section starts.
            MeasurePolicy measurePolicyMeasure2 = ColumnKt.columnMeasurePolicy(arrangementSpaceBetween, verticalAlignmentCenterVertically, composer, 0);
            int iCurrentCompoundKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMapCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, modifierPaddingSymmetric);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, measurePolicyMeasure2, nodeSetter);
            ThemeValues.set(composer, localMapCurrentCompositionLocalMap2, nodeSetter2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash2))) {
                ThemeValues.set(composer, iCurrentCompoundKeyHash2, nodeSetter3);
            }
            ThemeValues.set(composer, modifierMaterialize2, nodeSetter4);
            // Vertical alignment for both rows emitted below, so their children line up along the
            // top.
            Alignment.Vertical horizontalAlignmentStart = Alignment.Companion.getTop();
            // Sentinel that rememberedValue returns for a slot never filled; each remember block
            // compares against it to build its callback on first composition.
            Object companion = Composer.Companion.getEmpty();
            MutableState mutableState = this.searchText;
            SelectionEvent selectionEvent = this.selectedCategory;
            Context context = this.context;
            // Each side of this branch has its own group key, so switching between category and
            // root heading replaces the content instead of reusing mismatched slots.
            if (selectionEvent != null) {
                composer.startReplaceableGroup(600729031);
                MeasurePolicy healthStatsMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontalAlignmentStart, composer, 48);
                int iCurrentCompoundKeyHash3 = composer.getCompoundKeyHash();
                CompositionLocalMap localMapCurrentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ThemeValues.set(composer, healthStatsMeasure, nodeSetter);
                ThemeValues.set(composer, localMapCurrentCompositionLocalMap3, nodeSetter2);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash3))) {
                    ThemeValues.set(composer, iCurrentCompoundKeyHash3, nodeSetter3);
                }
                ThemeValues.set(composer, modifierMaterialize3, nodeSetter4);
                composer.startReplaceableGroup(1835304175);
                Function0 function0 = this.onRetry;
                // The callback is rebuilt only when onRetry changes or the slot is empty, so the
                // icon button receives the same instance across ordinary recompositions.
                boolean zChanged = composer.changed(function0);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == companion) {
                    objRememberedValue = new RetryLambda(function0, 4);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 function02 = (Function0) objRememberedValue;
                composer.endReplaceableGroup();
                AppPalette palette = this.colors;
                // The trailing 30 sets bits 1 to 4 of the default mask, so the second through
                // fifth arguments take their defaults and the null and false placeholders are
                // ignored; the icon content is a remembered composable built from the palette.
                IconButtonKt.IconButton(function02, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-696954696, true, new NumberParser(palette, 0), composer, 54), composer, 196608, 30);
                // A column nested in the heading row stacks the eyebrow above the category's
                // description.
                MeasurePolicy measurePolicyMeasure3 = ColumnKt.columnMeasurePolicy(arrangementSpaceBetween, verticalAlignmentCenterVertically, composer, 0);
                int iCurrentCompoundKeyHash4 = composer.getCompoundKeyHash();
                CompositionLocalMap localMapCurrentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ThemeValues.set(composer, measurePolicyMeasure3, nodeSetter);
                ThemeValues.set(composer, localMapCurrentCompositionLocalMap4, nodeSetter2);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash4))) {
                    ThemeValues.set(composer, iCurrentCompoundKeyHash4, nodeSetter3);
                }
                ThemeValues.set(composer, modifierMaterialize4, nodeSetter4);
                // Locale.ROOT makes the uppercasing independent of the device locale, so
                // locale-specific case rules do not change the eyebrow.
                String strToUpperCase = StringResources_androidKt.stringResource(R.string.catalog_eyebrow, composer, 0).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strToUpperCase, "toUpperCase(...)");
                CatalogGlue.text(strToUpperCase, palette.accent, AppTypography.eyebrow, composer, 0);
                // The subtitle text comes from the selected category resolved against the context.
                CatalogGlue.text(selectionEvent.describe(context), palette.text, AppTypography.subtitle, composer, 0);
                // The first endNode closes the text column and the second closes the heading row;
                // dropping either would misnest every later node.
                composer.endNode();
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(601462336);
                String strStringResource = StringResources_androidKt.stringResource(R.string.catalog_eyebrow, composer, 0);
                String strStringResource2 = StringResources_androidKt.stringResource(R.string.tab_widgets, composer, 0);
                Object[] formatArgs = new Object[1];
                // The count is the number of installed widgets, not the number in the catalog
                // list.
                int size = this.installedWidgets.size();
                String quantityString;
                // Falls back to a plain count when the plural resource can't be resolved.
                try {
                    Resources resources = context.getResources();
                    formatArgs[0] = size;
                    // The size both selects the plural form and fills the format argument; with 3
                    // installed widgets, the form for 3 is chosen and 3 is substituted into it.
                    quantityString = resources.getQuantityString(R.plurals.widget_count, size, formatArgs);
                    Intrinsics.checkNotNull(quantityString);
                } catch (NullPointerException e) {
                    // Only NullPointerException is caught here; for example, with 0 widgets this
                    // fallback yields the tab label followed by " · 0", and other exceptions still
                    // propagate.
                    quantityString = context.getString(R.string.tab_widgets) + " \u00b7 " + size;
                }
                // The header receives the eyebrow, the tab title and a line built from the count
                // and the catalog subtitle.
                CollectionUtils2.SetBuilder.header(strStringResource, strStringResource2, null, Xp.y(quantityString, " \u00b7 ", StringResources_androidKt.stringResource(R.string.catalog_subtitle, composer, 0)), composer, 0);
                SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 14), composer, 0);
                float f2 = WidgetBrowserComponents.cardWidth;
                // The field shows the current searchText value; its change callback is remembered,
                // keyed on the state object, so typing reuses the same instance.
                String str = (String) mutableState.getValue();
                composer.startReplaceableGroup(-811866006);
                boolean zChanged2 = composer.changed(mutableState);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == companion) {
                    objRememberedValue2 = new StateWriterLambda(11, mutableState);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function1 function1 = (Function1) objRememberedValue2;
                composer.endReplaceableGroup();
                CollectionUtils2.SetBuilder.searchField(str, function1, StringResources_androidKt.stringResource(R.string.srch_hint, composer, 0), null, composer, 0);
                SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 10), composer, 0);
                composer.endReplaceableGroup();
            }
            // Closes the inner padded column opened for the heading, so the filter section becomes
            // its sibling inside the outer column.
            composer.endNode();
            // Each of hasFilter true, selectedCount nonzero, selectedKey non-null and sortOrder
            // other than Newest adds one, giving a range of 0 to 4; for example, true, 2, null and
            // Newest give 2.
            MutableState mutableState2 = this.hasFilter;
            float f3 = WidgetBrowserComponents.cardWidth;
            // Number of active filters, shown on the filter badge.
            int iIntValue = (((Boolean) mutableState2.getValue()).booleanValue() ? 1 : 0) + (((Number) this.selectedCount.getValue()).intValue() != 0 ? 1 : 0) + (((String) this.selectedKey.getValue()) != null ? 1 : 0) + (((SortOrder) this.sortOrder.getValue()) != SortOrder.Newest ? 1 : 0);
            MutableState mutableState3 = this.showFilter;
            // isBlank treats whitespace-only text as empty, so "  " still shows the panel, while
            // any selected category forces the button row.
            if (selectionEvent == null && kotlin.text.StringsKt.isBlank((String) mutableState.getValue())) {
                composer.startReplaceableGroup(1248743723);
                MutableState mutableState4 = this.searchQuery;
                String str2 = (String) mutableState4.getValue();
                composer.startReplaceableGroup(-513901419);
                // The setter is keyed on the query state object, not on its value, so it survives
                // edits to the query.
                boolean zChanged3 = composer.changed(mutableState4);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChanged3 || objRememberedValue3 == companion) {
                    objRememberedValue3 = new StateWriterLambda(12, mutableState4);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Function1 function12 = (Function1) objRememberedValue3;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(-513897007);
                // Both filter controls toggle showFilter through remembered callbacks keyed on
                // that state object.
                boolean zChanged4 = composer.changed(mutableState3);
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue4 == companion) {
                    objRememberedValue4 = new ToggleLambda(8, mutableState3);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function0 function03 = (Function0) objRememberedValue4;
                composer.endReplaceableGroup();
                // The panel gets the widget list, current query, query setter, active-filter count
                // and the toggle; the trailing 8 is passed as the changed flags.
                WidgetBrowserComponents.showFilterPanel(this.widgets, str2, function12, iIntValue, function03, composer, 8);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1248340661);
                // The button row is materialized with its own padded modifier.
                Modifier modifierPaddingSymmetric2 = ThemeValues.padding(modifierCompanion, 16, 0.0f);
                MeasurePolicy healthStatsMeasure2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontalAlignmentStart, composer, 48);
                int iCurrentCompoundKeyHash5 = composer.getCompoundKeyHash();
                CompositionLocalMap localMapCurrentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composer, modifierPaddingSymmetric2);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ThemeValues.set(composer, healthStatsMeasure2, nodeSetter);
                ThemeValues.set(composer, localMapCurrentCompositionLocalMap5, nodeSetter2);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash5))) {
                    ThemeValues.set(composer, iCurrentCompoundKeyHash5, nodeSetter3);
                }
                ThemeValues.set(composer, modifierMaterialize5, nodeSetter4);
                float f4 = 1.0f;
                // Layout weights must be positive and are capped at Float.MAX_VALUE; with the
                // fixed weight of 1 and fill set to true, the spacer takes all leftover row width.
                if (1.0f <= 0.0d) {
                    throw new IllegalArgumentException(("invalid weight " + 1.0f + "; must be greater than zero").toString());
                }
                SpacerKt.Spacer(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : f4, true), composer, 0);
                String strStringResource4 = StringResources_androidKt.stringResource(R.string.filter_title, composer, 0);
                composer.startReplaceableGroup(-811842512);
                boolean zChanged5 = composer.changed(mutableState3);
                Object objRememberedValue5 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue5 == companion) {
                    objRememberedValue5 = new ToggleLambda(7, mutableState3);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Function0 function04 = (Function0) objRememberedValue5;
                composer.endReplaceableGroup();
                // The button shows the filter title, the same active-filter count and the filter
                // icon, and toggles showFilter on click.
                FilterButton.filterButton(strStringResource4, iIntValue, function04, null, FilterButton.filterIcon(), composer, 0);
                // Closes the button row before its group, matching the order in which they were
                // opened.
                composer.endNode();
                composer.endReplaceableGroup();
            }
            // Closes the outermost width-capped column opened at the start of the body.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
