/*
 * Builds the Compose controls of the widget studio editor (action button, caption text, select,
 * color, text, number, slider and switch fields, a side-bleeding scroll row and a card modifier)
 * and holds static maps from binding keys and icon names to label string resources. Each
 * composable opens a restart group and, at its end, registers a restart block built from its
 * arguments. Most of them also pack per-parameter change bits to decide whether the body may skip,
 * and substitute defaults for flagged arguments only when the body runs. Edited text, slider
 * position and dialog visibility live in remembered MutableState slots. selectField, colorField,
 * textField, sliderField and switchField draw their labels with captionText, and numberField
 * delegates to textField.
 */
package com.cyvinix.one4widgets.studio;


import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so callers use them through the class name; the static block below fills
 * both lookup maps once, when the class is first initialized.
 */
public abstract class StudioControls {
    // Binding key -> label string resource.
    public static final LinkedHashMap labelResources;
    // Icon name -> label string resource.
    public static final Map iconResources;

    static {
        // zip pairs the i-th key of WidgetGlobalKeys.keys with the i-th of these 34 resource ids
        // and stops at the shorter list, so both lists must keep the same order and length: an
        // extra key gets no label and an extra id is dropped. toMap keeps the last value when a
        // key repeats.
        Map map = kotlin.collections.MapsKt.toMap(kotlin.collections.CollectionsKt.zip(WidgetGlobalKeys.keys, kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.studio_clock_time, R.string.studio_clock_hour, R.string.studio_clock_minute, R.string.studio_date_weekday, R.string.studio_date_day, R.string.studio_date_month, R.string.studio_date_full, R.string.studio_battery_level, R.string.studio_battery_percent, R.string.studio_battery_status, R.string.studio_weather_temperature, R.string.studio_weather_condition, R.string.studio_weather_location, R.string.studio_weather_humidity, R.string.studio_music_title, R.string.studio_music_artist, R.string.studio_music_progress, R.string.studio_music_status, R.string.studio_calendar_title, R.string.studio_calendar_time, R.string.studio_health_steps, R.string.studio_health_progress, R.string.studio_clock_now, R.string.studio_music_is_playing, R.string.studio_battery_is_charging, R.string.studio_system_memory, R.string.studio_system_storage, R.string.studio_system_locale, R.string.studio_system_model, R.string.studio_stock_symbol, R.string.studio_stock_price, R.string.studio_stock_change, R.string.studio_currency_pair, R.string.studio_currency_rate})));
        // Metric labels go into an insertion-ordered map whose capacity comes from the metric
        // count; when metrics is not a Collection, collectionSizeOrDefault assumes 10 entries, and
        // the capacity is raised to at least 16.
        Iterable metrics = MetricCatalog.metrics;
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(metrics, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map metricLabels = new LinkedHashMap<>(initialCapacity);
        // The cast assumes every element of MetricCatalog.metrics is a StudioField. A repeated key
        // keeps its first position but takes the later metric's label.
        for (StudioField metric : (Iterable<StudioField>) metrics) {
            metricLabels.put(metric.key, metric.label);
        }
        // MapsKt.plus copies the left map into a LinkedHashMap and puts the right one over it, so
        // for a key found in several sources the later source wins: agendaLabels over
        // StudioData.keyLabels over metric labels over the fixed table. The key keeps the position
        // where it first appeared. The cast relies on plus returning a LinkedHashMap.
        labelResources = (LinkedHashMap) kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.plus(map, metricLabels), StudioData.keyLabels), StudioKeys2.agendaLabels);
        // Same zip rule as the key table: the 26 ids here pair in order with
        // WidgetGlobalKeys.iconNames, and unpaired entries on either side are dropped.
        iconResources = kotlin.collections.MapsKt.toMap(kotlin.collections.CollectionsKt.zip(WidgetGlobalKeys.iconNames, kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.studio_icon_sun, R.string.studio_icon_moon, R.string.studio_icon_cloud, R.string.studio_icon_rain, R.string.studio_icon_bolt, R.string.studio_icon_heart, R.string.studio_icon_music, R.string.studio_icon_play, R.string.studio_icon_pause, R.string.studio_icon_previous, R.string.studio_icon_next, R.string.studio_icon_calendar, R.string.studio_icon_clock, R.string.studio_icon_star, R.string.studio_icon_search, R.string.studio_icon_app_drawer, R.string.studio_icon_home, R.string.studio_icon_settings, R.string.studio_icon_battery, R.string.studio_icon_wifi, R.string.studio_icon_phone, R.string.studio_icon_mail, R.string.studio_icon_bell, R.string.studio_icon_plus, R.string.studio_icon_check, R.string.studio_icon_arrow})));
    }

    // Rounded button that switches to accent colors while selected.
    public static final void actionButton(String text, androidx.compose.ui.Modifier modifier, boolean selected, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The null checks run before any composer call, so a null text or onClick throws
        // NullPointerException before a group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-443952144);
        int dirty;
        // Group masks: text 0xe, modifier 0x70, selected 0x380, enabled 0x1c00, onClick 0xe000. A
        // zero group means the caller gave no verdict, so composer.changed compares the argument
        // with the stored one and sets the group to 2 (raw 4) when it differs, 1 (raw 2) when
        // equal. Each such call reads and writes a slot, so these calls must run in the same order
        // on every pass.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // defaults bit 2 flags modifier as omitted, 4 selected and 8 enabled. A flagged
        // parameter's group is set to 3 (static, for example 0x30 for modifier) instead of being
        // compared, because its value will be a constant; the constants themselves are substituted
        // only inside the non-skipping branch below.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // onClick is compared by identity with changedInstance, so a caller that creates a new
        // lambda instance on each recomposition keeps the button from skipping.
        if ((0xe000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Each parameter has a three-bit group in dirty, starting at bit 1. A group reads 1 when
        // unchanged, 2 when changed and 3 when static. 9362 is 1 in all five groups (2 + 16 + 128
        // + 1024 + 8192). The 0xb6db mask keeps bits 0b101 of each group plus bit 0, so a static
        // group compares like an unchanged one. The body is skipped only when no group reads
        // changed, bit 0 of changed is clear, and composer.getSkipping() holds.
        if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults resolve here to Modifier.Companion, not selected and enabled. On the skip
            // path they stay unresolved, and the restart block receives the raw arguments with the
            // same defaults bits, so they resolve again on restart.
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            composer.startReplaceGroup(2095352691);
            // Reading the palette through composer.consume ties this body to the
            // AppTheme.localPalette value, so providing a different palette above this call
            // recomposes the button with the new colors.
            app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier sizedModifier = app.catalog.CatalogGlue.heightIn(resolvedModifier, 48, Float.NaN);
            androidx.compose.ui.graphics.Shape shape = app.catalog.CatalogGlue.rounded(18);
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
            // Selection only changes colors: selected gives accent with onAccent, otherwise card
            // with text. These two values go to copyButtonColors as the container and content
            // colors.
            long containerColor = selected ? palette.accent : palette.card;
            long contentColor = selected ? palette.onAccent : palette.text;
            long unspecified = com.cyvinix.one4widgets.studio.StudioUiGlue.unspecified();
            // Material's default filled-button colors are cached on the ColorScheme. When the
            // cache is empty they are built from the filled-button tokens, with the disabled
            // container at 12% and the disabled label at 38% alpha, and stored back so later
            // buttons under the same scheme reuse them.
            androidx.compose.material3.ColorScheme colorScheme = composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
            androidx.compose.material3.ButtonColors buttonColors = colorScheme.getDefaultButtonColorsCached$material3_release();
            if (buttonColors == null) {
                androidx.compose.material3.tokens.FilledButtonTokens.INSTANCE.getClass();
                long container = androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.ColorSchemeKeyTokens.Primary);
                long content = androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.FilledButtonTokens.INSTANCE.getLabelTextColor());
                long disabledContainer = app.navigation.ThemeValues.withAlpha(0.12F, androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.FilledButtonTokens.INSTANCE.getDisabledContainerColor()));
                long disabledContent = app.navigation.ThemeValues.withAlpha(0.38F, androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.FilledButtonTokens.INSTANCE.getDisabledLabelTextColor()));
                buttonColors = com.cyvinix.one4widgets.studio.StudioUiGlue.buttonColors(container, content, disabledContainer, disabledContent);
                colorScheme.setDefaultButtonColorsCached$material3_release(buttonColors);
            }
            // Button flags are remapped from this method's groups: dirty >> 12 & 0xe moves onClick
            // (bits 13-15) to Button's first group, dirty >> 3 & 0x380 moves enabled (bits 10-12)
            // to Button's third group, and 0x30000000 marks the content lambda group static.
            // Defaults 480 sets bits 5 to 8, so elevation, border, contentPadding and
            // interactionSource take Button's own defaults, which is why nulls are passed for
            // them.
            androidx.compose.material3.ButtonKt.Button(onClick, sizedModifier, enabled, shape, com.cyvinix.one4widgets.studio.StudioUiGlue.copyButtonColors(buttonColors, containerColor, contentColor, unspecified, unspecified), null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1119667712, true, new T.TextButtonLabel(text, 1), composer, 54), composer, dirty >> 12 & 0xe | 0x30000000 | dirty >> 3 & 0x380, 480);
        }
        // endRestartGroup closes the group opened at the start and returns null when nothing read
        // in the body can invalidate it. Otherwise ActionButtonRestart, built from the current
        // arguments and the original changed and defaults, becomes the block the composer runs to
        // recompose just this scope.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonRestart(text, resolvedModifier, selected, enabled, onClick, changed, defaults));
        }
    }

    // Labelled card that opens a dialog listing the options by name.
    public static final void selectField(String label, Object value, List options, kotlin.jvm.functions.Function3 name, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "options");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Nothing here compares parameters or calls skipToGroupEnd, so the whole body runs on
        // every recomposition of this scope, including the name lambda for every option.
        composer.startRestartGroup(1424618516);
        composer.startReplaceGroup(-252411993);
        Object expandedSlot = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        // androidx.compose.runtime.Composer.Companion.getEmpty() marks a slot with nothing stored yet. expanded and query are created only then,
        // so their values carry over between recompositions. Both start closed and empty.
        if (expandedSlot == empty) {
            expandedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composer.updateRememberedValue(expandedSlot);
        }
        androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) expandedSlot;
        Object querySlot = S6.OutlinedCalls.nextReplaceGroup(composer, false, -252410332);
        if (querySlot == empty) {
            querySlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
            composer.updateRememberedValue(querySlot);
        }
        androidx.compose.runtime.MutableState query = (androidx.compose.runtime.MutableState) querySlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-252408517);
        // Each option is paired, in list order, with the display name from the composable name
        // lambda. An empty options list gives an empty list; then nothing matches and the card
        // shows the label.
        ArrayList labeledOptions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
        for (Object option : options) {
            Object optionName = name.invoke(option, composer, changed >> 3 & 8 | changed >> 6 & 0x70);
            labeledOptions.add(new kotlin.Pair(option, optionName));
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(2095352691);
        app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
        composer.endReplaceGroup();
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(6);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
        int columnHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // The column node is emitted by hand. On first composition at this position (getInserting)
        // it is created with the UI node constructor, otherwise the existing node is reused. The
        // measure policy, composition locals, key hash and materialized modifier are then set on
        // it, and it stays open until the matching endNode, so the caption and card row become its
        // children.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only when inserting or when the remembered hash differs
        // from the current one.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
        }
        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
        app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
        // The label is a secondary caption at size 12. 0xd80 marks the secondary and fontSize
        // groups static because they are literals, and defaults 18 (bits 2 and 16) leaves modifier
        // and emphasized at their defaults.
        captionText(label, null, true, 12, false, composer, changed & 0xe | 0xd80, 18);
        // The card fills the width and takes the palette card color, rounded clip and faint border
        // from clipCard.
        androidx.compose.ui.Modifier cardModifier = clipCard(app.catalog.CatalogGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 52, Float.NaN), palette.card);
        composer.startReplaceGroup(-1038200673);
        // The open action is remembered once and not rebuilt, because it is built only from the
        // remembered query and expanded states, whose objects stay the same for the life of this
        // call site.
        Object openSlot = composer.rememberedValue();
        if (openSlot == empty) {
            openSlot = new SelectFieldOpenAction(query, expanded, 0);
            composer.updateRememberedValue(openSlot);
        }
        kotlin.jvm.functions.Function0 open = (kotlin.jvm.functions.Function0) openSlot;
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier rowModifier = app.navigation.ThemeValues.padding(app.catalog.CatalogGlue.clickable(cardModifier, open), 16, 14);
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int rowHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        // Inner row node, opened the same way as the column; it holds the selected name and the
        // chevron and is closed by the first endNode below.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
        app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
        }
        app.navigation.ThemeValues.set(composer, rowMaterialized, setModifier);
        Iterator iterator = labeledOptions.iterator();
        Object match;
        // This takes the first pair for which kotlin.jvm.internal.Intrinsics.areEqual(pair.m, value) holds. If several options
        // carry the same value, the first one's name is shown. match is null when no pair
        // qualifies.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) match).getFirst(), value));
        kotlin.Pair selectedPair = (kotlin.Pair) match;
        String selectedName;
        // When no option matches, or the matched name is null, the card falls back to the field
        // label, so an unset value still shows readable text.
        if (selectedPair == null || (selectedName = (String) selectedPair.getSecond()) == null) {
            selectedName = label;
        }
        if (!(1.0F > 0.0)) {
            String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
            throw new IllegalArgumentException(message.toString());
        }
        // The selected name takes the remaining width through a weight of 1 with fill, which
        // pushes the chevron to the end. 3072 marks fontSize static, and defaults 20 (bits 4 and
        // 16) leaves secondary and emphasized at false, so the name uses the primary text color.
        captionText(selectedName, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, 13, false, composer, 3072, 20);
        // 3462 is 6 (text group static) plus 0xd80, so the chevron's text, secondary flag and size
        // are all treated as constants; defaults 18 covers modifier and emphasized.
        captionText("⌄", null, true, 16, false, composer, 3462, 18);
        // The first endNode closes the card row and the second closes the column; the dialog below
        // is emitted after both, so it is not a child of the column.
        composer.endNode();
        composer.endNode();
        // The dialog exists only while expanded is true. Its dismiss action is remembered once
        // around the same expanded state, and the body lambda receives the options, their names,
        // the query state, the current value, onChange, expanded and the palette.
        if ((Boolean) expanded.getValue()) {
            composer.startReplaceGroup(-252382635);
            Object dismissSlot = composer.rememberedValue();
            if (dismissSlot == empty) {
                dismissSlot = new C.ShowHideAction(12, expanded);
                composer.updateRememberedValue(dismissSlot);
            }
            kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) dismissSlot;
            composer.endReplaceGroup();
            com.cyvinix.one4widgets.studio.StudioUiGlue.alertDialog(dismiss, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(394623649, true, new T.StudioDialogPieces(2, expanded), composer, 54), null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-106384731, true, new FieldDialogTitle(label, 1, (byte) 0), composer, 54), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(842104998, true, new D.SelectFieldDialogBody(options, labeledOptions, query, value, onChange, expanded, palette, 3), composer, 54), null, composer, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectFieldRestart(label, value, options, name, onChange, changed, 2));
        }
    }

    // Row with a color swatch and hex value; tapping it opens the color picker.
    public static final void colorField(String label, long color, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChange, "onChange");
        composer.startRestartGroup(560444935);
        // Label and color are always compared with composer.changed and ORed into changed,
        // whatever the caller's groups say; only onChange honors a caller verdict in bits 0x380.
        int dirtyBase = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16);
        int dirty = (changed & 0x380) == 0 ? dirtyBase | (composer.changedInstance(onChange) ? 256 : 128) : dirtyBase;
        // Three groups here, so the all-unchanged pattern is 146 (2 + 16 + 128) under mask 0x2db.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1056884831);
            // showPicker starts false and is remembered once, so the picker's visibility carries
            // over between recompositions.
            Object pickerSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (pickerSlot == empty) {
                pickerSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pickerSlot);
            }
            androidx.compose.runtime.MutableState showPicker = (androidx.compose.runtime.MutableState) pickerSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(2095352691);
            app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowBase = app.catalog.CatalogGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 54, Float.NaN);
            composer.startReplaceGroup(-1056880722);
            Object openSlot = composer.rememberedValue();
            // The row's click action is remembered once around showPicker and attached to the
            // full-width row, so the whole row is the click target.
            if (openSlot == empty) {
                openSlot = new C.ShowHideAction(14, showPicker);
                composer.updateRememberedValue(openSlot);
            }
            kotlin.jvm.functions.Function0 open = (kotlin.jvm.functions.Function0) openSlot;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier clickableRow = app.catalog.CatalogGlue.clickable(rowBase, open);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableRow);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            app.navigation.ThemeValues.set(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            int labelChanged;
            // The label is a secondary size-12 caption taking the free width. dirty & 0xe forwards
            // the label group, 0xd80 marks secondary and fontSize static, and defaults 16 leaves
            // emphasized at false.
            captionText(label, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), true, 12, false, composer, (labelChanged = dirty & 0xe) | 0xd80, 16);
            androidx.compose.ui.Modifier swatchSize = app.navigation.ThemeValues.size(modifierCompanion, 30);
            // color is taken as an ARGB long: ColorKt.Color turns it into a packed Compose color
            // for the 30-size circular swatch, which gets a 1-wide border in the palette outline
            // color.
            long swatchColor = androidx.compose.ui.graphics.ColorKt.Color(color);
            androidx.compose.ui.graphics.Shape circle = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            androidx.compose.foundation.layout.BoxKt.Box(app.navigation.ThemeValues.border(app.navigation.ThemeValues.background(swatchSize, swatchColor, circle), 1, palette.outline, circle), composer, 0);
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifierCompanion, 10), composer, 0);
            // Only the low 24 bits are printed, as six upper-case hex digits, so alpha never
            // shows: 0xFF3366CC gives #3366CC and 0x80000000 gives #000000.
            captionText(String.format("#%06X", Arrays.copyOf(new Object[]{Long.valueOf(color & 0xffffffL)}, 1)), null, false, 11, false, composer, 3072, 22);
            composer.endNode();
            // The picker dialog is composed only while showPicker is true; its dismiss action is
            // remembered once around the same state.
            if ((Boolean) showPicker.getValue()) {
                composer.startReplaceGroup(-1056867825);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new C.ShowHideAction(15, showPicker);
                    composer.updateRememberedValue(dismissSlot);
                }
                kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) dismissSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1056867235);
                // The pick callback is rebuilt on first use or when the onChange group reads
                // changed (raw 256), so it is always constructed with the current onChange
                // together with showPicker.
                int onChangeChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object pickSlot = composer.rememberedValue();
                if (onChangeChanged != 0 || pickSlot == empty) {
                    pickSlot = new FieldChangeCallback(onChange, showPicker, 0);
                    composer.updateRememberedValue(pickSlot);
                }
                kotlin.jvm.functions.Function1 pick = (kotlin.jvm.functions.Function1) pickSlot;
                composer.endReplaceGroup();
                // The flags pass the label and color groups through at the same bits, since both
                // are the first two parameters of colorPickerDialog too, and 0x180 marks the
                // remembered dismiss action static.
                ColorPicker.colorPickerDialog(label, color, dismiss, pick, composer, labelChanged | 0x180 | dirty & 0x70);
            }
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new U.ColorFieldRestart(label, color, onChange, changed));
        }
    }

    // Caption above an outlined text input; the input keeps its own text state.
    public static final void textField(String label, String value, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier modifier, boolean singleLine, int keyboardType, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChange, "onChange");
        composer.startRestartGroup(-382474591);
        int dirty;
        // Group masks: label 0xe, value 0x70, onChange 0x380, modifier 0x1c00, singleLine 0xe000,
        // keyboardType 0x70000. defaults bits 8, 0x10 and 0x20 flag the last three as omitted.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onChange) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        int singleLineDefault = defaults & 0x10;
        if (singleLineDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(singleLine) ? 16384 : 8192;
        }
        int keyboardTypeDefault = defaults & 0x20;
        if (keyboardTypeDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer.changed(keyboardType) ? 131072 : 65536;
        }
        // Six groups, so the all-unchanged pattern is 74898 (2 + 16 + 128 + 1024 + 8192 + 65536)
        // under mask 0x5b6db, which adds bits 16 and 18 to the five-group mask 0xb6db.
        if ((dirty & 0x5b6db) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults: no modifier, a single line, keyboard type 1.
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (singleLineDefault != 0) {
                singleLine = true;
            }
            if (keyboardTypeDefault != 0) {
                keyboardType = 1;
            }
            composer.startReplaceGroup(2095352691);
            app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1427009087);
            // The field shows this state rather than value. It is created on first use and
            // replaced only when the value group reads changed (raw 32), so whatever it holds
            // survives recompositions in which the caller passes an equal value; a different value
            // discards it for a fresh state seeded from that value.
            int valueChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object textSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (valueChanged != 0 || textSlot == empty) {
                textSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(textSlot);
            }
            androidx.compose.runtime.MutableState text = (androidx.compose.runtime.MutableState) textSlot;
            composer.endReplaceGroup();
            // Column node for the caption and the input, spaced 6 apart, with the caller's
            // modifier materialized onto it.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(6), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, resolvedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            app.navigation.ThemeValues.set(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            int labelChanged = dirty & 0xe;
            captionText(label, null, true, 12, false, composer, labelChanged | 0xd80, 18);
            String currentText = (String) text.getValue();
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            composer.startReplaceGroup(-150191949);
            // The semantics lambda is rebuilt only when the label group reads changed (raw 4), so
            // it is constructed with the current label.
            int labelDirty = labelChanged == 4 ? 1 : 0;
            Object semanticsSlot = composer.rememberedValue();
            if (labelDirty != 0 || semanticsSlot == empty) {
                semanticsSlot = new N0.LabelCallbacks(label, 10);
                composer.updateRememberedValue(semanticsSlot);
            }
            kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) semanticsSlot;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier fieldModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(fillWidth, false, semantics);
            // A single-line field allows one line; otherwise up to five.
            int maxLines = singleLine ? 1 : 5;
            androidx.compose.ui.text.font.FontListFontFamily fontFamily = app.navigation.AppTheme.soraFontFamily;
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            androidx.compose.ui.text.TextStyle textStyle = com.cyvinix.one4widgets.studio.StudioUiGlue.textStyle(palette.text, fontSize, fontFamily);
            androidx.compose.ui.graphics.Shape shape = app.catalog.CatalogGlue.rounded(16);
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions = com.cyvinix.one4widgets.studio.StudioUiGlue.keyboardOptions(keyboardType);
            androidx.compose.material3.OutlinedTextFieldDefaults fieldDefaults = androidx.compose.material3.OutlinedTextFieldDefaults.INSTANCE;
            androidx.compose.material3.TextFieldColors fieldColors = com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedColors( palette.accent, palette.outline, composer, 0);
            composer.startReplaceGroup(-150193999);
            // The bitwise | is used instead of ||, so composer.changed(text) always runs and uses
            // its slot even when onChange already reads changed; short-circuiting would shift the
            // slot sequence between passes. The callback is rebuilt when onChange changed or a new
            // text state was created.
            boolean updateInputsChanged = (dirty & 0x380) == 256 | composer.changed(text);
            Object updateSlot = composer.rememberedValue();
            if (updateInputsChanged || updateSlot == empty) {
                updateSlot = new FieldChangeCallback(onChange, text, 1);
                composer.updateRememberedValue(updateSlot);
            }
            kotlin.jvm.functions.Function1 update = (kotlin.jvm.functions.Function1) updateSlot;
            composer.endReplaceGroup();
            // The input gets the remembered text, the callback built from onChange and that state,
            // the full-width modifier with semantics, a 14 sp studio-font style in the palette
            // text color, rounded 16 corners and keyboard options from keyboardType.
            com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedTextField(currentText, update, fieldModifier, textStyle, null, null, false, null, keyboardOptions, singleLine, maxLines, shape, fieldColors, composer, 0, 0);
            composer.endNode();
        }
        // The restart block gets resolvedModifier plus the current singleLine and keyboardType,
        // together with the original defaults bits, so flagged values resolve to the same defaults
        // again.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldRestart(label, value, onChange, resolvedModifier, singleLine, keyboardType, changed, defaults));
        }
    }

    // Text in the studio font; secondary uses the muted palette color, emphasized the heavier weight.
    public static final void captionText(String text, androidx.compose.ui.Modifier modifier, boolean secondary, int fontSize, boolean emphasized, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        composer.startRestartGroup(-1665886143);
        int dirty;
        // Group masks: text 0xe, modifier 0x70, secondary 0x380, fontSize 0x1c00, emphasized
        // 0xe000; defaults bits 2, 4, 8 and 0x10 flag the last four as omitted.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int secondaryDefault = defaults & 4;
        if (secondaryDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(secondary) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        int emphasizedDefault = defaults & 0x10;
        if (emphasizedDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(emphasized) ? 16384 : 8192;
        }
        if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults: no modifier, primary color, size 14, normal weight.
            resolvedModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : resolvedModifier;
            if (secondaryDefault != 0) {
                secondary = false;
            }
            if (fontSizeDefault != 0) {
                fontSize = 14;
            }
            if (emphasizedDefault != 0) {
                emphasized = false;
            }
            long color;
            // The two branches read the palette in replace groups with different keys, so flipping
            // secondary swaps that group instead of reusing the other branch's slots. secondary
            // picks textTertiary, otherwise text.
            if (secondary) {
                composer.startReplaceGroup(-2069941283);
                composer.startReplaceGroup(2095352691);
                app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
                composer.endReplaceGroup();
                color = palette.textTertiary;
            } else {
                composer.startReplaceGroup(-2069940108);
                composer.startReplaceGroup(2095352691);
                app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
                composer.endReplaceGroup();
                color = palette.text;
            }
            composer.endReplaceGroup();
            androidx.compose.ui.text.font.FontListFontFamily fontFamily = app.navigation.AppTheme.soraFontFamily;
            // Size and line height are both sp. The high word 1L << 32 is the same unit tag getSp
            // writes, and the low word holds the raw float bits of fontSize * 1.4, so line height
            // is 1.4 times the size: 12 gives 16.8, the default 14 gives 19.6.
            long size = androidx.compose.ui.unit.TextUnitKt.getSp(fontSize);
            long lineHeight = 4294967296L | (Float.floatToRawIntBits(fontSize * 1.4F) & 0xffffffffL);
            // emphasized only switches the weight from normal to semi-bold; color and font family
            // stay the same.
            com.cyvinix.one4widgets.studio.StudioUiGlue.text(text, resolvedModifier, color, size, emphasized ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), fontFamily, 0L, null, lineHeight, 0, false, 0, 0, null, 129936, composer, 0, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CaptionTextRestart(text, resolvedModifier, secondary, fontSize, emphasized, changed, defaults));
        }
    }

    // Decimal text field for a float; whole numbers are shown without a fraction.
    public static final void numberField(String label, float value, kotlin.ranges.ClosedFloatingPointRange range, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        composer.startRestartGroup(1850222861);
        // Label, value and range are always compared with composer.changed regardless of the
        // caller's groups; the modifier is compared unless defaults bit 8 is set, and onChange is
        // always compared by identity.
        int dirtyBase = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirtyWithModifier;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirtyBase | 0xc00;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirtyWithModifier = dirtyBase | (composer.changed(modifier) ? 2048 : 1024);
        }
        int dirty = dirtyWithModifier | (composer.changedInstance(onChange) ? 16384 : 8192);
        if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            resolvedModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : resolvedModifier;
            composer.startReplaceGroup(327506987);
            boolean always = true;
            // The text is reformatted only when the value group reads changed (raw 32) or the slot
            // is new. A whole-number float prints as an int: 5.0 gives "5", 2.5 gives "2.5". The
            // int cast saturates, so 3.0E9 compares unequal to 2147483647 and prints as "3.0E9";
            // NaN casts to 0, compares unequal and prints as "NaN".
            int valueChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object textSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (valueChanged != 0 || textSlot == empty) {
                int whole = (int) value;
                textSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value == whole ? String.valueOf(whole) : String.valueOf(value), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(textSlot);
            }
            androidx.compose.runtime.MutableState text = (androidx.compose.runtime.MutableState) textSlot;
            composer.endReplaceGroup();
            String currentText = (String) text.getValue();
            composer.startReplaceGroup(327510021);
            // The last term is true when the onChange group reads changed (raw 16384). As in
            // textField, the non-short-circuit | keeps composer.changed(text) running on every
            // pass. The callback is built from onChange, the text state and range.
            boolean updateInputsChanged = (dirty & 0x380) == 256 | composer.changed(text) | ((0xe000 & dirty) != 16384 ? false : always);
            Object updateSlot = composer.rememberedValue();
            if (updateInputsChanged || updateSlot == empty) {
                updateSlot = new B.PickedValueCallbacks(onChange, text, range);
                composer.updateRememberedValue(updateSlot);
            }
            kotlin.jvm.functions.Function1 update = (kotlin.jvm.functions.Function1) updateSlot;
            composer.endReplaceGroup();
            // textField receives the label group, keyboardType marked static (0x30000) and the
            // modifier group at the same bits 0x1c00, while the value group is left zero so
            // textField compares the text itself. defaults 16 is textField's singleLine bit, so
            // textField resolves singleLine to true in place of the false passed here.
            textField(label, currentText, update, resolvedModifier, false, 9, composer, dirty & 0xe | 0x30000 | dirty & 0x1c00, 16);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NumberFieldRestart(label, value, range, resolvedModifier, onChange, changed, defaults));
        }
    }

    // Slider with a caption and a button that opens a dialog for typing an exact value.
    public static final void sliderField(String label, float value, kotlin.ranges.ClosedFloatingPointRange range, String suffix, kotlin.jvm.functions.Function1 onValueChange, kotlin.ranges.ClosedFloatingPointRange inputRange, kotlin.jvm.functions.Function1 onExactValue, kotlin.jvm.functions.Function1 onCommit, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.ranges.ClosedFloatingPointRange valueRange = range;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCommit, "onCommit");
        composer.startRestartGroup(1538182894);
        // Label, value and range are always compared. suffix honors the caller's group at 0x1c00;
        // onValueChange, inputRange and onExactValue are compared unless defaults bits 0x10, 0x20
        // or 0x40 are set; onCommit honors the caller's group at 0x1c00000.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128);
        int suffixDefault = defaults & 8;
        String resolvedSuffix;
        if (suffixDefault != 0) {
            dirty |= 0xc00;
            resolvedSuffix = suffix;
        } else if ((changed & 0x1c00) == 0) {
            resolvedSuffix = suffix;
            dirty |= composer.changed(suffix) ? 2048 : 1024;
        } else {
            resolvedSuffix = suffix;
        }
        int onValueChangeDefault = defaults & 0x10;
        int dirtyWithValueChange;
        kotlin.jvm.functions.Function1 resolvedOnValueChange;
        if (onValueChangeDefault != 0) {
            dirtyWithValueChange = dirty | 0x6000;
            resolvedOnValueChange = onValueChange;
        } else {
            resolvedOnValueChange = onValueChange;
            dirtyWithValueChange = dirty | (composer.changedInstance(onValueChange) ? 16384 : 8192);
        }
        int inputRangeDefault = defaults & 0x20;
        int dirtyWithInputRange;
        if (inputRangeDefault != 0) {
            dirtyWithInputRange = dirtyWithValueChange | 0x30000;
        } else {
            dirtyWithInputRange = dirtyWithValueChange | (composer.changed(inputRange) ? 131072 : 65536);
        }
        int onExactValueDefault = defaults & 0x40;
        kotlin.jvm.functions.Function1 resolvedOnExactValue;
        int allDirty;
        if (onExactValueDefault != 0) {
            allDirty = dirtyWithInputRange | 0x180000;
            resolvedOnExactValue = onExactValue;
        } else {
            resolvedOnExactValue = onExactValue;
            allDirty = dirtyWithInputRange | (composer.changedInstance(onExactValue) ? 1048576 : 524288);
        }
        if ((changed & 0x1c00000) == 0) {
            allDirty |= composer.changedInstance(onCommit) ? 8388608 : 4194304;
        }
        kotlin.ranges.ClosedFloatingPointRange resolvedInputRange;
        // Eight groups, so the all-unchanged pattern is 4793490 (the six-group 74898 plus 524288
        // and 4194304) under mask 0x16db6db.
        if ((allDirty & 0x16db6db) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedInputRange = inputRange;
        } else {
            // Defaults: empty suffix, no value-change callback, no separate input range and no
            // exact-value callback; onCommit has no default and must be given.
            if (suffixDefault != 0) {
                resolvedSuffix = "";
            }
            if (onValueChangeDefault != 0) {
                resolvedOnValueChange = null;
            }
            kotlin.ranges.ClosedFloatingPointRange inputRangeOrNull;
            if (inputRangeDefault != 0) {
                inputRangeOrNull = null;
            } else {
                inputRangeOrNull = inputRange;
            }
            if (onExactValueDefault != 0) {
                resolvedOnExactValue = null;
            }
            composer.startReplaceGroup(941376078);
            // The slider position is local state, replaced with a fresh state from value only when
            // the value group reads changed (raw 32), so its content survives recompositions that
            // pass an equal value.
            int valueChanged = (allDirty & 0x70) == 32 ? 1 : 0;
            Object valueSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
            if (valueChanged != 0 || valueSlot == empty) {
                valueSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy);
                composer.updateRememberedValue(valueSlot);
            }
            androidx.compose.runtime.MutableState sliderValue = (androidx.compose.runtime.MutableState) valueSlot;
            // showDialog is remembered in the same group and starts false.
            Object dialogSlot = S6.OutlinedCalls.nextReplaceGroup(composer, false, 941378023);
            if (dialogSlot == empty) {
                dialogSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(dialogSlot);
            }
            androidx.compose.runtime.MutableState showDialog = (androidx.compose.runtime.MutableState) dialogSlot;
            composer.endReplaceGroup();
            // Typed values are checked against inputRange when one is given, else against the
            // slider range; for example, with range 0..1 and inputRange 0..100, typing 50 is
            // accepted.
            kotlin.ranges.ClosedFloatingPointRange exactRange = inputRangeOrNull == null ? valueRange : inputRangeOrNull;
            composer.startReplaceGroup(2095352691);
            app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
            app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            androidx.compose.ui.Modifier element = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            int labelChanged = allDirty & 0xe;
            // The label is a secondary size-12 caption taking the row width left over by the
            // exact-value button.
            captionText(label, element, true, 12, false, composer, labelChanged | 0xd80, 16);
            composer.startReplaceGroup(699347117);
            // The formatted string goes into the button's semantics. Because it is not a
            // parameter, composer.changed is called on the string itself, and the semantics lambda
            // is rebuilt only when that string changes.
            String exactValueLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_exact_value, new Object[]{label}, composer, 0);
            composer.startReplaceGroup(1632776724);
            Object openSlot = composer.rememberedValue();
            if (openSlot == empty) {
                openSlot = new C.ShowHideAction(16, showDialog);
                composer.updateRememberedValue(openSlot);
            }
            kotlin.jvm.functions.Function0 openDialog = (kotlin.jvm.functions.Function0) openSlot;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier buttonSize = app.catalog.CatalogGlue.heightIn(modifierCompanion, 48, Float.NaN);
            composer.startReplaceGroup(1632778694);
            boolean descriptionChanged = composer.changed(exactValueLabel);
            Object buttonSemanticsSlot = composer.rememberedValue();
            if (descriptionChanged || buttonSemanticsSlot == empty) {
                buttonSemanticsSlot = new N0.LabelCallbacks(exactValueLabel, 11);
                composer.updateRememberedValue(buttonSemanticsSlot);
            }
            kotlin.jvm.functions.Function1 buttonSemantics = (kotlin.jvm.functions.Function1) buttonSemanticsSlot;
            composer.endReplaceGroup();
            // The button's action is remembered once around showDialog; its content lambda is
            // built from the suffix, the palette and the slider state.
            com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(openDialog, androidx.compose.ui.semantics.SemanticsModifierKt.semantics(buttonSize, false, buttonSemantics), false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1226687009, true, new SliderValueLabel(resolvedSuffix, palette, sliderValue), composer, 54), 508, composer, 0);
            composer.endReplaceGroup();
            composer.endNode();
            // The drawn position is the state clamped into range: 140 in 0..100 is drawn at 100.
            // coerceIn throws IllegalArgumentException if range is empty.
            float shownValue = ((Number) kotlin.ranges.RangesKt.coerceIn(((Number) sliderValue.getValue()).floatValue(), range)).floatValue();
            composer.startReplaceGroup(-1754294851);
            // The change handler is rebuilt when inputRange (raw 131072), range (256) or
            // onValueChange (16384) read changed, or when a new slider state was created; all four
            // terms are evaluated every pass. Both branches set valueState, onValueChangeUsed and
            // resolvedInputRange, so the code after this point sees the same values either way.
            boolean sliderInputsChanged = (allDirty & 0x70000) == 131072 | composer.changed(sliderValue) | (allDirty & 0x380) == 256 | (allDirty & 0xe000) == 16384;
            Object changeSlot = composer.rememberedValue();
            kotlin.jvm.functions.Function1 onValueChangeUsed;
            androidx.compose.runtime.MutableState valueState;
            if (!sliderInputsChanged && changeSlot != empty) {
                valueState = sliderValue;
                onValueChangeUsed = resolvedOnValueChange;
                resolvedInputRange = inputRangeOrNull;
            } else {
                E.StudioValueCallbacks changeHandler = new E.StudioValueCallbacks(resolvedInputRange = inputRangeOrNull, range, onValueChangeUsed = resolvedOnValueChange, valueState = sliderValue, 6);
                composer.updateRememberedValue(changeHandler);
                changeSlot = changeHandler;
            }
            kotlin.jvm.functions.Function1 sliderChange = (kotlin.jvm.functions.Function1) changeSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1754289054);
            // Like textField's, the slider's semantics lambda is rebuilt only when the label group
            // reads changed (raw 4).
            int labelDirty = labelChanged == 4 ? 1 : 0;
            Object sliderSemanticsSlot = composer.rememberedValue();
            if (labelDirty != 0 || sliderSemanticsSlot == empty) {
                sliderSemanticsSlot = new N0.LabelCallbacks(label, 12);
                composer.updateRememberedValue(sliderSemanticsSlot);
            }
            kotlin.jvm.functions.Function1 sliderSemantics = (kotlin.jvm.functions.Function1) sliderSemanticsSlot;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier sliderModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifierCompanion, false, sliderSemantics);
            composer.startReplaceGroup(-1754286633);
            // The commit action is built from onCommit and the slider state and rebuilt when the
            // onCommit group reads changed (raw 8388608) or the state object changes; the Slider
            // receives it as onValueChangeFinished.
            boolean commitInputsChanged = (allDirty & 0x1c00000) == 8388608 | composer.changed(valueState);
            Object commitSlot = composer.rememberedValue();
            if (commitInputsChanged || commitSlot == empty) {
                commitSlot = new V6.ValueHandOffActions(onCommit, 12, valueState);
                composer.updateRememberedValue(commitSlot);
            }
            kotlin.jvm.functions.Function0 commit = (kotlin.jvm.functions.Function0) commitSlot;
            composer.endReplaceGroup();
            androidx.compose.material3.SliderDefaults sliderDefaults = androidx.compose.material3.SliderDefaults.INSTANCE;
            long accent = palette.accent;
            // allDirty << 6 & 0xe000 moves the range group (bits 7-9) to bits 13-15, the Slider's
            // valueRange group. Defaults 296 (bits 3, 5 and 8) leave enabled, steps and
            // interactionSource at the Slider's own defaults, so the false and 0 passed here are
            // replaced.
            androidx.compose.material3.SliderKt.Slider(shownValue, sliderChange, sliderModifier, false, range, 0, commit, com.cyvinix.one4widgets.studio.StudioUiGlue.sliderColors(accent, accent, palette.outline, composer, 0), null, composer, allDirty << 6 & 0xe000, 296);
            composer.endNode();
            kotlin.jvm.functions.Function1 onExactValueUsed;
            // Without the dialog, onExactValueUsed is just the resolved callback; with it, the
            // same value is handed to the confirm button below.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(941427676);
                Object inputSlot = composer.rememberedValue();
                // The input text is seeded once, from the slider state when the dialog first
                // composes, with the whole-number formatting of numberField (12.0 shows as "12").
                // This group exists only while the dialog is shown, so closing it drops the
                // remembered text and reopening seeds it again from the current position.
                if (inputSlot == empty) {
                    float current = ((Number) valueState.getValue()).floatValue();
                    int whole = (int) current;
                    inputSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(current == whole ? String.valueOf(whole) : String.valueOf(current), policy);
                    composer.updateRememberedValue(inputSlot);
                }
                androidx.compose.runtime.MutableState input = (androidx.compose.runtime.MutableState) inputSlot;
                composer.endReplaceGroup();
                // Accept a comma as decimal separator; anything unparsable or out of range is rejected.
                Float parsed = kotlin.text.StringsKt.toFloatOrNull(kotlin.text.StringsKt.replace((String) input.getValue(), ',', '.', false));
                float parsedValue;
                // "3,5" parses to 3.5; "1,000" becomes "1.000", that is 1.0, because every comma
                // is replaced; "Infinity" and "NaN" parse but are refused by the checks here; with
                // exactRange 0..100, "150" is refused. A refused entry leaves parsed null, and
                // that is what the confirm button receives.
                if (parsed == null || Float.isInfinite(parsedValue = parsed.floatValue()) || Float.isNaN(parsedValue) || (!(parsedValue >= ((Number) exactRange.getStart()).floatValue()) || !(parsedValue <= ((Number) exactRange.getEndInclusive()).floatValue()))) {
                    parsed = null;
                }
                composer.startReplaceGroup(941434168);
                Object dismissSlot = composer.rememberedValue();
                androidx.compose.runtime.MutableState dialogState;
                if (dismissSlot == empty) {
                    dismissSlot = new C.ShowHideAction(17, dialogState = showDialog);
                    composer.updateRememberedValue(dismissSlot);
                } else {
                    dialogState = showDialog;
                }
                kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) dismissSlot;
                composer.endReplaceGroup();
                // The confirm lambda is built from the parsed value, the slider state,
                // onExactValue, onCommit and the dialog state; the dismiss action is remembered
                // once, the title uses the label and the body lambda gets the input state.
                com.cyvinix.one4widgets.studio.StudioUiGlue.alertDialog(dismiss, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-605946309, true, new ExactValueDoneButton(parsed, valueState, onExactValueUsed = resolvedOnExactValue, onCommit, dialogState), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-476081731, true, new T.StudioDialogPieces(3, dialogState), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-346217153, true, new FieldDialogTitle(label, 2, (byte) 0), composer, 54), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1866198784, true, new T.StudioDialogPieces(4, input), composer, 54), null, composer, 0);
            } else {
                onExactValueUsed = resolvedOnExactValue;
            }
            // The resolved callbacks are written back so the restart block passes them, rather
            // than the raw arguments, along with the original defaults bits.
            resolvedOnValueChange = onValueChangeUsed;
            resolvedOnExactValue = onExactValueUsed;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SliderFieldRestart(label, value, range, resolvedSuffix, resolvedOnValueChange, resolvedInputRange, resolvedOnExactValue, onCommit, changed, defaults));
        }
    }

    // Horizontally scrolling row that extends into the parent's side padding.
    public static final void bleedRow(float startBleed, androidx.compose.ui.Modifier modifier, float spacing, float endBleed, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-280712644);
        // startBleed and content are never compared here: their groups come only from changed, so
        // the skip check below can pass only when the caller already marked both unchanged or
        // static. modifier is compared unless defaulted, while spacing and endBleed honor the
        // caller's group first.
        int modifierDefault = defaults & 2;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 0x30;
        } else {
            dirty = (composer.changed(modifier) ? 32 : 16) | changed;
        }
        int spacingDefault = defaults & 4;
        if (spacingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(spacing) ? 256 : 128;
        }
        // endBleed is compared only when not defaulted; a defaulted endBleed gets group 1 (raw
        // 1024).
        if ((((changed & 0x1c00) == 0 ? dirty | ((defaults & 8) == 0 && composer.changed(endBleed) ? 2048 : 1024) : dirty) & 0xb6db) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Inside the defaults group, a restart (bit 0 of changed set) with valid defaults
            // skips substitution and keeps the passed values, which the restart block below
            // supplies already resolved. Otherwise modifier becomes Modifier.Companion, spacing 6
            // and endBleed a copy of startBleed.
            composer.startDefaults();
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier = modifierCompanion;
                }
                if (spacingDefault != 0) {
                    spacing = 6;
                }
                if ((defaults & 8) != 0) {
                    endBleed = startBleed;
                }
            }
            composer.endDefaults();
            // The row fills the width. The layout modifier built from both bleeds sits before
            // horizontalScroll in the chain, so it wraps the scrolling node, whose scroll state is
            // remembered starting at 0.
            androidx.compose.ui.Modifier fillModifier = modifier.then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fillModifier, "$this$bleedHorizontal");
            androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.horizontalScroll(androidx.compose.ui.layout.LayoutModifierKt.layout(fillModifier, new BleedRowMeasure(startBleed, endBleed)), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // Children are spaced by spacing and top-aligned.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            app.navigation.ThemeValues.set(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // Each spacer subtracts spacing because the row also inserts spacing between a spacer
            // and its neighbour, so the leading space totals startBleed. With startBleed 16 and
            // spacing 6 each spacer is 10 wide; with startBleed 4 the gap -2 is raised to 0 and
            // the leading space is 6.
            float startGap = startBleed - spacing;
            float zero = 0;
            // Leading and trailing spacers, never negative, so content starts and ends at the bleed edge.
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifierCompanion, kotlin.ranges.RangesKt.coerceAtLeast(startGap, zero)), composer, 0);
            content.invoke(rowScope, composer, 54);
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifierCompanion, kotlin.ranges.RangesKt.coerceAtLeast(endBleed - spacing, zero)), composer, 0);
            composer.endNode();
        }
        // The restart block receives the modifier as resolved above, together with the original
        // changed and defaults bits.
        androidx.compose.ui.Modifier finalModifier = modifier;
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BleedRowRestart(startBleed, finalModifier, spacing, endBleed, content, changed, defaults));
        }
    }

    // Labelled row toggled as a whole, with a switch at the end.
    public static final void switchField(String label, boolean checked, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChange, "onChange");
        composer.startRestartGroup(-1682214250);
        // Label and checked are always compared; onChange honors the caller's group at 0x380.
        // Three groups give the all-unchanged pattern 146 under mask 0x2db, as in colorField.
        int dirtyBase = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(checked) ? 32 : 16);
        int dirty = (changed & 0x380) == 0 ? dirtyBase | (composer.changedInstance(onChange) ? 256 : 128) : dirtyBase;
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(2095352691);
            app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier rowBase = app.catalog.CatalogGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 48, Float.NaN);
            int role = 2;
            // Toggling is attached to the full-width row through StudioUiGlue.toggleable with
            // checked and onChange, not to the switch itself.
            androidx.compose.ui.Modifier toggleRow = com.cyvinix.one4widgets.studio.StudioUiGlue.toggleable(rowBase, checked, role, onChange);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, toggleRow);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            app.navigation.ThemeValues.set(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            if (!(1.0F > 0.0)) {
                String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The label takes the free width at size 13 in the primary color; dirty & 0xe forwards
            // its group, 0xc00 marks fontSize static, and defaults 20 leaves secondary and
            // emphasized at false.
            captionText(label, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), false, 13, false, composer, dirty & 0xe | 0xc00, 20);
            // Only the first two switch colors come from the palette (onAccent and accent), and
            // both checked border slots get transparent. Every other color is read from the
            // Material color scheme; the disabled ones get 12% or 38% alpha and pass through
            // compositeOver with the scheme's surface color.
            long checkedThumbColor = palette.onAccent;
            long transparent = androidx.compose.ui.graphics.ColorKt.Color(0);
            androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getClass();
            long checkedIconColor = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnPrimaryContainer, composer, 6);
            long uncheckedThumbColor = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.Outline, composer, 6);
            long uncheckedTrackColor = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.SurfaceContainerHighest, composer, 6);
            long uncheckedBorderColor = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.Outline, composer, 6);
            long uncheckedIconColor = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.SurfaceContainerHighest, composer, 6);
            long disabledThumbBase = app.navigation.ThemeValues.withAlpha(1.0F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface, composer, 6));
            androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            long disabledCheckedThumbColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(disabledThumbBase, com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledCheckedTrackColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(app.navigation.ThemeValues.withAlpha(0.12F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurface, composer, 6)), com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledCheckedIconColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(app.navigation.ThemeValues.withAlpha(0.38F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurface, composer, 6)), com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledUncheckedThumbColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(app.navigation.ThemeValues.withAlpha(0.38F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurface, composer, 6)), com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledUncheckedTrackColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(app.navigation.ThemeValues.withAlpha(0.12F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.SurfaceContainerHighest, composer, 6)), com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledUncheckedBorderColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(app.navigation.ThemeValues.withAlpha(0.12F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurface, composer, 6)), com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledUncheckedIconColor = com.cyvinix.one4widgets.studio.StudioUiGlue.compositeOver(app.navigation.ThemeValues.withAlpha(0.38F, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.ColorSchemeKeyTokens.SurfaceContainerHighest, composer, 6)), com.cyvinix.one4widgets.studio.StudioUiGlue.surfaceColor((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)));
            // The Switch gets null as onCheckedChange, so it only shows the state while input goes
            // through the row. dirty >> 3 & 0xe moves the checked group to the Switch's first
            // group and 0x30 marks the null callback static; defaults 92 (bits 2, 3, 4 and 6)
            // leaves modifier, thumb content, enabled and interaction source to the Switch.
            androidx.compose.material3.SwitchKt.Switch(checked, null, null, null, true, com.cyvinix.one4widgets.studio.StudioUiGlue.switchColors(checkedThumbColor, palette.accent, transparent, checkedIconColor, uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor, disabledCheckedThumbColor, disabledCheckedTrackColor, transparent, disabledCheckedIconColor, disabledUncheckedThumbColor, disabledUncheckedTrackColor, disabledUncheckedBorderColor, disabledUncheckedIconColor), null, composer, dirty >> 3 & 0xe | 0x30, 92);
            composer.endNode();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new M.SwitchFieldRestart(label, checked, onChange, changed));
        }
    }

    // Rounded card clip with the given background and a faint border.
    public static final androidx.compose.ui.Modifier clipCard(androidx.compose.ui.Modifier modifier, long color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$clipCard");
        float radius = 18;
        // Clipping comes first, so the background drawn with a rectangle shape is still cut to the
        // radius-18 rounded outline. The 1-wide border uses the same rounded shape in Color(-1),
        // opaque white, at 3.5% alpha.
        return app.navigation.ThemeValues.border(app.navigation.ThemeValues.background(androidx.compose.ui.draw.ClipKt.clip(modifier, app.catalog.CatalogGlue.rounded(radius)), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1, app.navigation.ThemeValues.withAlpha(0.035F, androidx.compose.ui.graphics.ColorKt.Color(-1)), app.catalog.CatalogGlue.rounded(radius));
    }

    /**
     * Maps each node kind to its display-name string resource. The kinds are matched one by one,
     * and any value not listed falls to the default branch, which throws
     * NoWhenBranchMatchedException, so every NodeKind constant needs its own case here.
     */
    public static final int kindLabel(NodeKind kind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        switch (kind) {
            case TEXT:
                return R.string.studio_text;
            case IMAGE:
                return R.string.studio_photo;
            case ICON:
                return R.string.studio_icon;
            case RECTANGLE:
                return R.string.studio_rectangle;
            case ELLIPSE:
                return R.string.studio_ellipse;
            case LINE:
                return R.string.studio_line;
            case ARC:
                return R.string.studio_arc;
            case PROGRESS:
                return R.string.studio_progress;
            case RING:
                return R.string.studio_ring;
            case GROUP:
                return R.string.studio_group;
            case CLOCK:
                return R.string.studio_analog_clock;
            case LIST:
                return R.string.studio_live_list;
            case CHART:
                return R.string.studio_history_chart;
            case PATH:
                return R.string.studio_vector;
            case COMPONENT:
                return R.string.studio_component;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
