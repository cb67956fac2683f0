/*
 * Builds the Compose dialog for creating a new widget document, plus the style picker and the
 * style-to-theme lookup it relies on. showCreationDialog keeps the wizard step, block type, canvas
 * width and height, style id and name in saveable state. Whenever one of these changes, it
 * rebuilds a themed WidgetDocument from them and hands that document to the confirm and content
 * slots of the alert dialog. resolveTheme turns a style id into a StudioProjectTheme; both the
 * document build and stylePicker use it, and stylePicker draws one selectable swatch per style id.
 * blockTypes pairs each block key with the string resource for its label.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cyvinix.one4widgets.R;

import app.navigation.AppPalette;
import app.navigation.AppTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class StudioDialogUi {
    /**
     * Shows the creation dialog for the widget type given by type, where theme is the project's
     * theme and is used when the "project" style is picked. changed carries the caller's
     * per-parameter change bits, three per parameter in declaration order, so type sits in 0xe,
     * onDismiss in 0x380 and onCreate in 0x1c00; the theme bits are not read here.
     */
    public static final void showCreationDialog(String type, StudioProjectTheme theme, kotlin.jvm.functions.Function0 onDismiss, StudioPreviewLambda2 onCreate, androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(-2003598536);
        int dirty;
        // When the caller left type's bits unset, the composer decides: 4 marks changed and 2
        // unchanged. For example, with changed 0 and a type that differs from the last
        // composition, dirty becomes 4.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(type) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // Same rule for onCreate in the fourth slot, where 2048 and 1024 are 4 and 2 shifted left
        // by nine.
        int flags = (changed & 0x1c00) == 0 ? dirty | (composer.changedInstance(onCreate) ? 2048 : 1024) : dirty;
        // Context comes from LocalContext and feeds the name initializer, the blank-title fallback
        // and the block label lookup below.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        // Step and block type start from StudioDefaults initializers. With no keys,
        // rememberSaveable reuses any value already stored or restored after recreation, so each
        // initializer runs only on the first composition.
        androidx.compose.runtime.MutableState step = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<Object>) StudioDefaults.zeroCount, composer, 3080, 6);
        androidx.compose.runtime.MutableState blockType = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<Object>) StudioDefaults.clockStyle, composer, 3080, 6);
        Object[] widthKeys = new Object[0];
        composer.startReplaceGroup(978106188);
        // typeFlags == 4 means type changed, which forces fresh DefaultCanvasSize initializers for
        // width (index 0) and height (index 1). Because the rememberSaveable calls below have no
        // keys, a size already stored is kept, and only a first composition uses the new
        // initializer.
        int typeFlags = flags & 0xe;
        boolean widthTypeChanged = typeFlags == 4;
        Object cachedWidth = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (widthTypeChanged || cachedWidth == empty) {
            cachedWidth = new DefaultCanvasSize(type, 0);
            composer.updateRememberedValue(cachedWidth);
        }
        kotlin.jvm.functions.Function0 widthInit = (kotlin.jvm.functions.Function0) cachedWidth;
        composer.endReplaceGroup();
        androidx.compose.runtime.MutableState width = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(widthKeys, (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<Object>) widthInit, composer, 8, 6);
        Object[] heightKeys = new Object[0];
        composer.startReplaceGroup(978109355);
        boolean heightTypeChanged = typeFlags == 4;
        Object cachedHeight = composer.rememberedValue();
        if (heightTypeChanged || cachedHeight == empty) {
            cachedHeight = new DefaultCanvasSize(type, 1);
            composer.updateRememberedValue(cachedHeight);
        }
        kotlin.jvm.functions.Function0 heightInit = (kotlin.jvm.functions.Function0) cachedHeight;
        composer.endReplaceGroup();
        androidx.compose.runtime.MutableState height = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(heightKeys, (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<Object>) heightInit, composer, 8, 6);
        // Style starts from an initializer built with theme, and name from one built with context;
        // neither is keyed, so a later change to theme does not reset the chosen style id.
        androidx.compose.runtime.MutableState style = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<Object>) new S8.SavedStateInitializer(18, theme), composer, 8, 6);
        androidx.compose.runtime.MutableState name = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<Object>) new U6.StringStateInitializer(context, 21), composer, 8, 6);
        // These five values plus theme key the document cache below. Reading the states here also
        // subscribes this scope to them, so editing any of them recomposes and rebuilds the
        // preview document.
        String blockValue = (String) blockType.getValue();
        int widthValue = ((Number) width.getValue()).intValue();
        int heightValue = ((Number) height.getValue()).intValue();
        String styleValue = (String) style.getValue();
        String nameValue = (String) name.getValue();
        composer.startReplaceGroup(978118589);
        boolean invalid = composer.changed(blockValue) | composer.changed(widthValue) | composer.changed(heightValue) | composer.changed(styleValue) | composer.changed(nameValue) | composer.changed(theme);
        Object cachedDocument = composer.rememberedValue();
        // The document is rebuilt only when a keyed value changed or nothing is cached yet. A name
        // of "  Clock " becomes the title "Clock", and an all-blank name falls back to the
        // studio_new_name string.
        if (invalid || cachedDocument == empty) {
            String rawName = (String) name.getValue();
            String title = kotlin.text.StringsKt.trim(rawName).toString();
            if (title.length() == 0) {
                title = context.getString(R.string.studio_new_name);
            }
            // The canvas takes the current width and height states, so the built document matches
            // the size values held in the dialog.
            StudioCanvas canvas = StudioUiGlue.canvas(((Number) width.getValue()).intValue(),
                    ((Number) height.getValue()).intValue());
            WidgetDocument document = StudioUiGlue.document(title, canvas);
            // For any block type other than "blank", the first block spec whose key equals the
            // selected type is inserted. A key with no matching spec throws
            // NoSuchElementException, so every non-blank key chosen here must exist among
            // WidgetImporter's block specs.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((String) blockType.getValue(), "blank")) {
                List templateList = WidgetImporter.INSTANCE.getBlockSpecs();
                String templateId = (String) blockType.getValue();
                Iterator iterator = WidgetImporter.INSTANCE.getBlockSpecs().iterator();
                StudioBlock block;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    block = (StudioBlock) iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(block.key, (String) blockType.getValue()));
                // The block label and the no-events text are resolved to plain strings before
                // insertBlock is called. insertBlock returns a pair, and only its first element,
                // the updated document, is kept.
                String blockLabel = context.getString(block.label);
                String noEvents = context.getString(R.string.studio_no_events);
                document = WidgetImporter.INSTANCE.insertBlock(document, templateId, blockLabel, noEvents, kotlin.collections.MapsKt.emptyMap()).getFirst();
            }
            kotlin.text.Regex documentPattern = StudioDocuments.PACK_ID_PATTERN;
            // The theme is applied last, so the style covers both the empty canvas and any
            // inserted block; resolveTheme maps the style id, falling back to a default theme.
            cachedDocument = StudioDocuments.applyTheme(document, resolveTheme((String) style.getValue(), theme));
            composer.updateRememberedValue(cachedDocument);
        }
        WidgetDocument document = (WidgetDocument) cachedDocument;
        composer.endReplaceGroup();
        String noEventsText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_no_events, composer, 0);
        // The dialog is capped at 560 wide but fills the available width below that, padded
        // through ThemeValues.padding with 14 and 0.
        androidx.compose.ui.Modifier dialogModifier = app.navigation.ThemeValues.padding(app.navigation.ThemeValues.widthIn(androidx.compose.ui.Modifier.Companion, Float.NaN, 560).then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F)), 14, 0);
        // Both a back press and a tap outside the dialog may dismiss it.
        androidx.compose.ui.window.DialogProperties dialogProperties = new androidx.compose.ui.window.DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, true, true);
        // The first slot receives onCreate, the built document and step, so its action works on
        // the current preview. Two further slots receive step, one of them also onDismiss. The
        // content lambda receives every state holder, the palette and the document, so edits it
        // writes into those states trigger the rebuild above.
        com.cyvinix.one4widgets.studio.StudioUiGlue.alertDialog(onDismiss, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(636031360, true, new D.CreationDialogConfirm(11, onCreate, document, step), composer, 54), dialogModifier,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2039900546, true, new app.widget.action.StudioContentLambda(step, 16, onDismiss), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-851197564, true, new T.StudioDialogPieces(5, step), composer, 54),
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-149262971, true, new StudioCreationDialogContent(blockType, noEventsText, palette, step, document, type, width, height, theme, style, name), composer, 54), dialogProperties, composer, 0);
        // When this group is invalidated, Compose reruns the whole function with the same
        // arguments and the original changed bits.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new T.StudioDialogRestart(type, theme, onDismiss, onCreate, changed));
        }
    }

    /**
     * Reads a state holding any Number as an int; a value that is not a Number throws
     * ClassCastException.
     */
    public static final int intState(androidx.compose.runtime.MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Lays out one equally weighted option per style id in styles, in list order, and highlights
     * the one equal to selectedStyle. Tapping an option calls onSelect through SelectStyleCallback
     * with that option's id. styles is iterated as Strings, so a non-String element throws
     * ClassCastException.
     */
    public static final void stylePicker(String selectedStyle, ArrayList styles, StudioProjectTheme studioProjectTheme, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(-6554372);
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
        float spacing = 8;
        // The outer row fills the width and spaces the options 8 apart.
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
        int rowKey = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fill);
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // Each layout node here follows the same pattern. It is created on first insertion and
        // reused otherwise, and then its measure policy, composition locals, composite key hash
        // and modifier are set. The key hash is rewritten only when inserting or when the stored
        // hash differs.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(rowKey, composer, rowKey, setCompositeKey);
        }
        app.navigation.ThemeValues.set(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        composer.startReplaceGroup(884488735);
        for (String styleId : (ArrayList<String>) styles) {
            StudioProjectTheme previewTheme = resolveTheme(styleId, studioProjectTheme);
            boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(selectedStyle, styleId);
            androidx.compose.ui.graphics.Shape shape = app.catalog.CatalogGlue.rounded(14);
            androidx.compose.ui.graphics.Brush swatchBrush;
            // Glass surfaces preview as a fixed two-colour horizontal gradient instead of their
            // theme background; every other surface shows a solid fill of the theme's background
            // colour.
            if (previewTheme.getSurface().getKind() == SurfaceKind.GLASS) {
                Object[] gradientColors = new Object[2];
                long topColor = androidx.compose.ui.graphics.ColorKt.Color(4283264378L);
                gradientColors[0] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(topColor);
                long bottomColor = androidx.compose.ui.graphics.ColorKt.Color(4281023044L);
                gradientColors[1] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(bottomColor);
                List colorList = kotlin.collections.CollectionsKt.listOf(gradientColors);
                swatchBrush = com.cyvinix.one4widgets.studio.StudioUiGlue.horizontalGradient(colorList);
            } else {
                swatchBrush = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(previewTheme.getBackground()));
            }
            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // A weight of 1 gives every option an equal share of the row width. The border is 2
            // wide in the accent colour when the option is selected and 1 wide in the outline
            // colour otherwise, on the same 14-rounded shape used for clipping.
            androidx.compose.ui.Modifier optionModifier = app.navigation.ThemeValues.border(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                    true), shape), selected ? (float) 2 : 1, selected ? palette.accent : palette.outline, shape);
            int role = 3;
            composer.startReplaceGroup(-1620278500);
            // The click callback is cached per option and rebuilt when styleId or onSelect
            // changed. If the caller's bits for onSelect (0x1c00) do not settle it,
            // composer.changed decides; bits equal to 2048 mean the caller already marked it
            // changed.
            boolean callbackInvalid = ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(onSelect) || (changed & 0xc00) == 2048) | composer.changed(styleId);
            Object cachedCallback = composer.rememberedValue();
            if (callbackInvalid || cachedCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cachedCallback = new SelectStyleCallback(0, styleId, onSelect);
                composer.updateRememberedValue(cachedCallback);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedCallback;
            composer.endReplaceGroup();
            // selectable receives the selection flag, role 3 and the cached callback, and the
            // padding of 8 comes after it, inside the border.
            androidx.compose.ui.Modifier selectableModifier = app.navigation.ThemeValues.padding(com.cyvinix.one4widgets.studio.StudioUiGlue.selectable(optionModifier, selected,
                    role, onClick), spacing);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Each option is a horizontally centred column spaced by 6, holding a 44-high
            // full-width swatch box with a 10-rounded outline and then the caption.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(6), centerHorizontally, composer, 54);
            int columnKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, selectableModifier);
            kotlin.jvm.functions.Function0 childFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(childFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.navigation.ThemeValues.set(composer, columnPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
            kotlin.jvm.functions.Function2 setChildKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setChildKey);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
            androidx.compose.ui.Modifier swatchSize = app.navigation.ThemeValues.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 44);
            float corner = 10;
            androidx.compose.ui.Modifier swatchModifier = app.navigation.ThemeValues.border(androidx.compose.foundation.BackgroundKt.background(swatchSize, swatchBrush, app.catalog.CatalogGlue.rounded(corner), 1.0F), 1, palette.outline, app.catalog.CatalogGlue.rounded(corner));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int boxKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, swatchModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(childFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, boxPolicy, setPolicy);
            app.navigation.ThemeValues.set(composer, boxLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                k1.OutlinedSnippets.setCompositeKeyHash(boxKey, composer, boxKey, setChildKey);
            }
            app.navigation.ThemeValues.set(composer, boxModifier, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Inside the swatch, a vertically centred row shows "Aa" in the theme's foreground
            // colour, a 5-wide gap and a 9-size dot in the theme's accent. Together with the
            // background, the swatch therefore previews all three theme colours.
            androidx.compose.ui.layout.MeasurePolicy innerRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int innerRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap innerRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier innerRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(childFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, innerRowPolicy, setPolicy);
            app.navigation.ThemeValues.set(composer, innerRowLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), innerRowKey)) {
                k1.OutlinedSnippets.setCompositeKeyHash(innerRowKey, composer, innerRowKey, setChildKey);
            }
            app.navigation.ThemeValues.set(composer, innerRowModifier, setModifier);
            androidx.compose.ui.text.font.FontListFontFamily font = AppTheme.soraFontFamily;
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            com.cyvinix.one4widgets.studio.StudioUiGlue.text("Aa", null, androidx.compose.ui.graphics.ColorKt.Color(previewTheme.getForeground()), fontSize, fontWeight, font, 0L, null, 0L, 0, false, 0, 0, null, 130962, composer, 0, 0);
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(baseModifier, 5), composer, 0);
            androidx.compose.foundation.layout.BoxKt.Box(app.navigation.ThemeValues.background(app.navigation.ThemeValues.size(baseModifier, 9),
                    androidx.compose.ui.graphics.ColorKt.Color(previewTheme.getAccent()), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), composer, 0);
            // These two endNode calls close the inner row and the swatch box. The column stays
            // open for the caption and is closed after it, because each startReusableNode needs
            // exactly one matching endNode.
            composer.endNode();
            composer.endNode();
            // Caption by id: "project", "glass" and "light" each get their own string, and any
            // other id uses the dark-style string. The caption is marked selected for the chosen
            // option.
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(styleId.equals("project") ? R.string.studio_project_theme : styleId.equals("glass") ? R.string.studio_style_glass : styleId.equals("light") ? R.string.studio_style_light : R.string.studio_style_dark, composer, 0), null, false, 11, selected, composer, 3072, 6);
            composer.endNode();
        }
        composer.endReplaceGroup();
        // Closes the outer row once every option is laid out.
        composer.endNode();
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new T.StudioDialogRestart(selectedStyle, styles, studioProjectTheme, onSelect, changed, 3));
        }
    }

    /**
     * Maps a style id to a theme. "glass" gives fixed colours on a frosted glass surface, "light"
     * gives fixed colours on a default surface, and "project" returns projectTheme itself. Any
     * other id, and "project" with a null projectTheme, yield a new default StudioProjectTheme. A
     * null id throws NullPointerException from the String switch.
     */
    public static final StudioProjectTheme resolveTheme(String id, StudioProjectTheme projectTheme) {
        StudioProjectTheme fallback = new StudioProjectTheme();
        switch (id) {
            case "glass":
                StudioSurface surface = StudioSurfaceKt.applyGlassPreset(GlassKind.FROSTED, new StudioSurface());
                return new StudioProjectTheme(0xFF151518L, 0xFFF7F7F4L, 0xFFE0393EL, "sora", surface, kotlin.collections.CollectionsKt.emptyList());
            case "light":
                return new StudioProjectTheme(4294177257L, 4280558879L, 4290858034L, "sora", new StudioSurface(), kotlin.collections.CollectionsKt.emptyList());
            case "project":
                if (projectTheme == null) break;
                return projectTheme;
            default:
                break;
        }
        return fallback;
    }

    /**
     * Block choices in display order, each pairing the key stored as the block type with its label
     * resource. "blank" is the only key that skips block insertion when the document is built.
     */
    public static final List blockTypes = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair("clock", R.string.studio_blocks_clock), new kotlin.Pair("date_strip", R.string.studio_blocks_date), new kotlin.Pair("weather", R.string.studio_weather_block), new kotlin.Pair("battery", R.string.studio_blocks_battery), new kotlin.Pair("music", R.string.studio_blocks_music), new kotlin.Pair("calendar", R.string.studio_blocks_calendar), new kotlin.Pair("photo", R.string.studio_blocks_photos), new kotlin.Pair("steps_ring", R.string.studio_health_category), new kotlin.Pair("memory_strip", R.string.studio_phone_group_resources), new kotlin.Pair("mix_dashboard", R.string.studio_blocks_mix), new kotlin.Pair("blank", R.string.studio_guided_blank));

    // The Int a state holds (StudioCreationDialogContent's size flag).
    public static int readInt(androidx.compose.runtime.MutableState state) {
        return ((Number) state.getValue()).intValue();
    }
}
