/*
 * Renders parts of a studio editor screen in Jetpack Compose from one Function3 object, whose
 * lambdaId picks which body runs and whose four captured objects are cast to whatever that body
 * needs. Id 3 emits a column of action buttons for templates, elements, app icon and saved blocks,
 * followed by a hint caption. Id 4 hands a document, view model, state value and callback to a
 * shape picker. Any other id fills a RowScope with italic, underline and strikethrough toggles
 * followed by four text-case choices. Each body reads the Composer from the second argument and
 * its changed-bits from the third, and returns Unit.
 */
package app.studio.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.studio.compose.StudioActionLambda;

import android.util.Log;


import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.FilterToggleAction;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorAction;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioLayerContent;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioSections;
import com.cyvinix.one4widgets.studio.StudioStyle;
import com.cyvinix.one4widgets.studio.StudioTextStyleIcon;
import com.cyvinix.one4widgets.studio.TextCase;
import com.cyvinix.one4widgets.studio.TextStyleToggle;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Several three-argument lambdas bundled in one class; {@code lambdaId} selects the body that runs.
 */
public final class StudioContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses the branch in invoke: 3 and 4 have their own bodies, and every other value falls
     * through to the text-style row.
     */
    public final int lambdaId;
    /**
     * The types of these captured values depend on lambdaId. For id 3, the first three are
     * MutableState objects and fourth is the StudioEditorViewModel. For id 4, first is the
     * WidgetDocument, second the view model, third the callback and fourth a MutableState holding
     * a String. Otherwise, first is a StudioStyle, second the view model, third a StudioNode and
     * fourth an AppPalette; a mismatch throws ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StudioContentLambda(Object first, Object second, Object third, Object fourth, int lambdaId) {
        // Arity 3 tells the Kotlin Lambda base class how many arguments invoke takes.
        super(3);
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (lambdaId) {
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changedFlags = ((Number) arg2).intValue();
                // With changedFlags 16, 16 & 0x51 equals 16, so when the composer also reports
                // skipping, the whole group is skipped and the previous output stays. Any other
                // bit pattern, or a composer that is not skipping, runs the body.
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ThemeValues.spacedBy(10);
                    Modifier.Companion companion = Modifier.Companion;
                    // Column layout with 10 units between children, aligned to the start edge;
                    // despite the variable name, this is a column measure policy.
                    MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
                    int scaleType = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap bitmapTransforms = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Opens the layout node: the first composition creates it from the factory,
                    // and later ones reuse it. The matching endNode below must run on the same
                    // path, or the composer's group stack goes out of step.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ThemeValues.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer, bitmapTransforms, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when inserting or when the remembered
                    // value differs from the current hash, so an unchanged node is not rewritten
                    // on each recomposition.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), scaleType)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(scaleType, composer, scaleType, setCompositeKeyHash);
                    }
                    ThemeValues.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    String templatesTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_blocks_templates, composer, 0);
                    Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Remembers the templates action so that one FilterToggleAction instance is
                    // reused across recompositions. It is rebuilt only when any of the three
                    // states changed or nothing has been remembered yet, which the Empty sentinel
                    // marks.
                    composer.startReplaceGroup(328629957);
                    androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) first;
                    boolean changed = composer.changed(firstState);
                    androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) second;
                    boolean changed2 = changed | composer.changed(secondState);
                    androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) third;
                    boolean changed3 = changed2 | composer.changed(thirdState);
                    Object scaleState3 = composer.rememberedValue();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed3 || scaleState3 == emptyMarker) {
                        scaleState3 = new FilterToggleAction(firstState, secondState, thirdState, 1);
                        composer.updateRememberedValue(scaleState3);
                    }
                    kotlin.jvm.functions.Function0 onTemplates = (kotlin.jvm.functions.Function0) scaleState3;
                    composer.endReplaceGroup();
                    StudioControls.actionButton(templatesTitle, fillWidth, false, false, onTemplates, composer, 48, 12);
                    String elementsTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_blocks_elements, composer, 0);
                    // Same remember pattern as the templates action but with kind 2 instead of 1,
                    // so both buttons share the three states and trigger different
                    // FilterToggleAction kinds.
                    composer.startReplaceGroup(328634148);
                    boolean scaleState4 = composer.changed(firstState) | composer.changed(secondState) | composer.changed(thirdState);
                    Object elementsAction = composer.rememberedValue();
                    if (scaleState4 || elementsAction == emptyMarker) {
                        elementsAction = new FilterToggleAction(firstState, secondState, thirdState, 2);
                        composer.updateRememberedValue(elementsAction);
                    }
                    kotlin.jvm.functions.Function0 onElements = (kotlin.jvm.functions.Function0) elementsAction;
                    composer.endReplaceGroup();
                    StudioControls.actionButton(elementsTitle, fillWidth, false, false, onElements, composer, 48, 12);
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_app_icon, composer, 0);
                    StudioEditorViewModel editorViewModel = (StudioEditorViewModel) fourth;
                    // Unlike the two buttons above, these actions are not remembered: a new
                    // StudioEditorAction of kind 4 or 5 is built on each composition, both bound
                    // to the same view model.
                    StudioControls.actionButton(title, fillWidth, false, false,
                            new StudioEditorAction(editorViewModel, 4), composer, 48, 12);
                    StudioControls.actionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_my_blocks, composer, 0), fillWidth, false, false,
                            new StudioEditorAction(editorViewModel, 5), composer, 48, 12);
                    // Caption is emitted last, so it sits under the four buttons in the column.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_blocks_templates_hint, composer, 0), null, true,
                            11, false, composer, 3456, 18);
                    // Closes the node opened by startReusableNode; it must stay after the last
                    // child so that all five children end up inside the column.
                    composer.endNode();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changedFlags = ((Number) arg2).intValue();
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the state's value during composition subscribes this group to it, so
                    // the shape picker recomposes with the new string whenever the state changes.
                    String value = (String) ((androidx.compose.runtime.MutableState) fourth).getValue();
                    WidgetDocument document = (WidgetDocument) first;
                    StudioEditorCallback callback = (StudioEditorCallback) third;
                    StudioEditorHelpers.shapePicker(document, (StudioEditorViewModel) second, value, callback, composer,
                            72);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 0 to 2 and the selector-2 constructor copied library internals: see StudioContentLambdaLibraryCopies.java.
            default: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) arg0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changedFlags = ((Number) arg2).intValue();
                // When the caller did not report rowScope's status (bits 0xe all clear), it is
                // checked here: 4 if the composer sees a change, 2 if not.
                if ((changedFlags & 0xe) == 0) {
                    changedFlags |= composer.changed(rowScope) ? 4 : 2;
                }
                // With caller flags 16 and an unchanged rowScope, the flags become 18, and 18 &
                // 0x5b is 18, so the body is skipped when the composer is skipping. A changed
                // rowScope gives 20, and the body runs.
                if ((changedFlags & 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioStyle safeSet = (StudioStyle) first;
                    boolean italic = safeSet.getItalic();
                    String italicLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_italic, composer, 0);
                    StudioNode node = (StudioNode) third;
                    StudioEditorViewModel localVm = (StudioEditorViewModel) second;
                    // Each style row pairs the current flag from the StudioStyle with a
                    // TextStyleToggle of kind 1, 2 or 3 and a remembered icon lambda of the same
                    // kind. The three rows differ only in that kind, their label and their lambda
                    // key.
                    TextStyleToggle italicToggle = new TextStyleToggle(1, localVm, node, safeSet);
                    androidx.compose.runtime.internal.ComposableLambda italicIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-356607388, true, new StudioTextStyleIcon(safeSet, 1), composer, 54);
                    // Keeps only the rowScope change bits from the caller and adds 0x6000; the
                    // same flags go to every SelectableRow in this row, including the text-case
                    // rows.
                    int toggleFlags = changedFlags & 0xe | 0x6000;
                    StudioSections.SelectableRow(rowScope, italic, italicLabel, italicToggle, italicIcon, composer,
                            toggleFlags);
                    StudioSections.SelectableRow(rowScope, safeSet.getUnderline(),
                            androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_underline, composer, 0), new TextStyleToggle(2, localVm, node, safeSet),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1190623643, true, new StudioTextStyleIcon(safeSet, 2), composer, 54), composer, toggleFlags);
                    StudioSections.SelectableRow(rowScope, safeSet.getStrikethrough(),
                            androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_strikethrough, composer, 0),
                            new TextStyleToggle(3, localVm, node, safeSet),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-78046436, true, new StudioTextStyleIcon(safeSet, 3), composer, 54), composer, toggleFlags);
                    // Fixed gap of 6 separating the three style toggles from the text-case
                    // choices.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(ThemeValues.width(Modifier.Companion, 6), composer, 0);
                    // text case -> (sample label, string resource)
                    kotlin.Pair[] crcCount = new kotlin.Pair[4];
                    crcCount[0] = new kotlin.Pair(TextCase.AS_TYPED,
                            new kotlin.Pair("Aa", Integer.valueOf(R.string.studio_case_as_typed)));
                    crcCount[1] = new kotlin.Pair(TextCase.UPPER, new kotlin.Pair("AA", Integer.valueOf(R.string.studio_case_upper)));
                    crcCount[2] = new kotlin.Pair(TextCase.LOWER, new kotlin.Pair("aa", Integer.valueOf(R.string.studio_case_lower)));
                    crcCount[3] = new kotlin.Pair(TextCase.TITLE, new kotlin.Pair("Tt", Integer.valueOf(R.string.studio_case_title)));
                    List mutableSet = kotlin.collections.CollectionsKt.listOf(crcCount);
                    Iterator it = mutableSet.iterator();
                    while (it.hasNext()) {
                        kotlin.Pair item2 = (kotlin.Pair) it.next();
                        TextCase textCase = (TextCase) item2.getFirst();
                        kotlin.Pair pair = (kotlin.Pair) item2.getSecond();
                        // A row is marked selected when the style's current text case is the same
                        // reference as this entry's case.
                        boolean selected = safeSet.getTextCase() == textCase;
                        // The label comes from the resource id in the inner pair, and the sample
                        // text such as "Aa" goes to the icon lambda instead.
                        String strRes = androidx.compose.ui.res.StringResources_androidKt.stringResource(((Number) pair.getSecond()).intValue(), composer, 0);
                        // Each choice gets its own StudioActionLambda of kind 22 carrying the view
                        // model, node, style and that row's case, built fresh on each composition.
                        StudioActionLambda info = new StudioActionLambda(localVm, node, safeSet, textCase, 22);
                        app.navigation.AppPalette canUndo = (app.navigation.AppPalette) fourth;
                        // The icon lambda receives the sample-and-resource pair, the selected flag
                        // and the palette taken from fourth. All four rows are created from this
                        // single call site with the same key.
                        StudioSections.SelectableRow(rowScope, selected, strRes, info,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1798938713, true, new StudioLayerContent(pair, selected, canUndo, 3), composer, 54),
                                composer, toggleFlags);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
