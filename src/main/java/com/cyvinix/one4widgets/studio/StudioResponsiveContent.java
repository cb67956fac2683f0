/*
 * Content lambda for a box with constraints. It picks a column count from the available width and
 * the scale, then lays out a full-size vertical lazy list with 16 dp padding on every side and 12
 * dp gaps. StudioLazyContent builds the list's items, and this lambda passes it the column count
 * along with every captured list, state, map and callback unchanged. Apart from scale and the list
 * state, it only forwards its fields.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.navigation.AppPalette;

public final class StudioResponsiveContent extends Lambda implements Function3 {
    /**
     * The scale is only used to decide whether narrow screens drop to a single column.
     */
    public final float scale;
    /**
     * Despite its name, this holds the LazyListState that is passed to the list as its state.
     */
    public final androidx.compose.foundation.lazy.LazyListState modifier;
    public final List items;
    public final ArrayList entries;
    public final boolean enabled;
    public final Context context;
    public final MutableState titleState;
    public final MutableState sizeState;
    public final MutableState pageState;
    public final String title;
    public final AppPalette theme;
    public final StudioEditorViewModel editorState;
    public final List fonts;
    public final String query;
    public final LinkedHashMap cache;
    public final LinkedHashMap pageMap;
    public final WidgetDocument document;
    public final StudioEditorCallback callbacks;

    public StudioResponsiveContent(float f, androidx.compose.foundation.lazy.LazyListState fillElement, List list, ArrayList arrayList, boolean z, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, String str, AppPalette themePalette, StudioEditorViewModel studioEditorViewModel, List list2, String str2, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, WidgetDocument widgetDocument, StudioEditorCallback studioEditorCallback) {
        super(3);
        this.scale = f;
        this.modifier = fillElement;
        this.items = list;
        this.entries = arrayList;
        this.enabled = z;
        this.context = context;
        this.titleState = mutableState;
        this.sizeState = mutableState2;
        this.pageState = mutableState3;
        this.title = str;
        this.theme = themePalette;
        this.editorState = studioEditorViewModel;
        this.fonts = list2;
        this.query = str2;
        this.cache = linkedHashMap;
        this.pageMap = linkedHashMap2;
        this.document = widgetDocument;
        this.callbacks = studioEditorCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If the caller did not report whether the scope changed (bits under mask 14 are clear),
        // the composer is asked: 4 means changed and 2 means unchanged.
        if ((changed & 14) == 0) {
            changed |= composer.changed(boxWithConstraints) ? 4 : 2;
        }
        // Masked with 91, a value of 18 means nothing this lambda reads has changed. In that case
        // it skips when the composer allows skipping.
        if ((changed & 91) != 18 || !composer.getSkipping()) {
            // Widths of 580 dp or more give 3 columns. Below that, widths under 480 dp give 1
            // column when the scale is over 1.5, and otherwise 2. For example, scale 2.0 at 400 dp
            // gives 1, scale 2.0 at 500 dp gives 2, scale 1.0 at 400 dp gives 2, and any scale at
            // 600 dp gives 3.
            int columns = this.scale > 1.5f && Float.compare(app.navigation.ThemeValues.maxWidth(boxWithConstraints), (float) 480) < 0 ? 1 : Float.compare(app.navigation.ThemeValues.maxWidth(boxWithConstraints), (float) 580) >= 0 ? 3 : 2;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.foundation.layout.PaddingValues insets = app.catalog.CatalogGlue.paddingValues(16, 16, 16, 16);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(12);
            // The column count decided above is the only value computed here. Everything else is
            // the captured state passed straight through.
            StudioLazyContent studioLazyContent = new StudioLazyContent(this.items, columns, this.entries, this.enabled, this.context, this.titleState, this.sizeState, this.pageState, this.title, this.theme, this.editorState, this.fonts, this.query, this.cache, this.pageMap, this.document, this.callbacks);
            // The captured list state goes in as the list's state argument, so the scroll position
            // is kept across recompositions of this lambda.
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillElement, this.modifier, insets, false, spacing, null, null, false, studioLazyContent, composer, 24966, 232);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
