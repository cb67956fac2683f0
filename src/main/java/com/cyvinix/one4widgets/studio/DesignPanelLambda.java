/*
 * Renders one of several editor panel bodies as a Compose content function that takes a Composer
 * and a changed-flags int. Each constructor fixes kind and spreads its arguments over five shared
 * Object slots in its own arrangement. invoke casts the slots back to the types that constructor
 * stored and builds the matching UI. Kinds 2 and 3 and the default branch check the changed flags
 * and can skip, while kinds 5 and 7 always forward to one editor call with fixed flags.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * One Function2 class serves several panel bodies. The constructor sets kind, which picks the
 * branch of invoke that runs; kind 8 falls to the default branch. Kinds 0, 1, 4 and 6 stand in
 * DesignPanelLambdaUncalled.
 */
public final class DesignPanelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructor; a slot read in invoke is meaningful only for the kind that
     * filled it.
     */
    public final int kind;
    /**
     * The slot roles shift with kind: name, for example, holds the size string for kind 2, a
     * MutableState for kinds 3 and 8, the view model for kind 5 and a DataSnapshot for kind 7.
     */
    public final Object subject;
    public final Object callback;
    public final Object name;
    public final Object extra;
    public final Object owner;

    /**
     * Kind 2, material and size chips: subject is the selected material, callback and extra the
     * material and size handlers, name the selected size, and owner the Context used for material
     * chip labels.
     */
    public DesignPanelLambda(StudioDesignFilters.Material material, kotlin.jvm.functions.Function1 onMaterialSelected, String size, kotlin.jvm.functions.Function1 onSizeSelected, Context context) {
        super(2);
        this.kind = 2;
        this.subject = material;
        this.callback = onMaterialSelected;
        this.name = size;
        this.extra = onSizeSelected;
        this.owner = context;
    }

    /**
     * Kind 7, condition editor: document, snapshot, condition and map fill subject, name, owner
     * and callback, and onChange goes in extra.
     */
    public DesignPanelLambda(WidgetDocument document, DataSnapshot snapshot, StudioRuleCondition condition, LinkedHashMap map, kotlin.jvm.functions.Function1 onChange, int flags) {
        super(2);
        this.kind = 7;
        this.subject = document;
        this.name = snapshot;
        this.owner = condition;
        this.callback = map;
        this.extra = onChange;
    }

    /**
     * Kind 3, group panel for node: callback holds the view model, extra the Context and name a
     * MutableState, and all three go to each sibling's StudioActionTask.
     */
    public DesignPanelLambda(WidgetDocument document, StudioNode node, StudioEditorViewModel viewModel, Context context, androidx.compose.runtime.MutableState state) {
        super(2);
        this.kind = 3;
        this.subject = document;
        this.owner = node;
        this.callback = viewModel;
        this.extra = context;
        this.name = state;
    }

    /**
     * Kind 5, selection editor: here name holds the view model and callback the Set, which differs
     * from the kind-7 arrangement.
     */
    public DesignPanelLambda(WidgetDocument document, StudioEditorViewModel viewModel, DataSnapshot snapshot, Set set, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        super(2);
        this.kind = 5;
        this.subject = document;
        this.name = viewModel;
        this.owner = snapshot;
        this.callback = set;
        this.extra = onDismiss;
    }

    /**
     * The view model, keyboard controller and three MutableStates are handed unchanged to
     * StudioCallbackLambda as the LazyColumn content.
     */
    public DesignPanelLambda(StudioEditorViewModel viewModel, androidx.compose.runtime.MutableState nameState, androidx.compose.ui.platform.SoftwareKeyboardController controller, androidx.compose.runtime.MutableState ownerState, androidx.compose.runtime.MutableState extraState) {
        super(2);
        this.kind = 8;
        this.subject = viewModel;
        this.name = nameState;
        this.callback = controller;
        this.owner = ownerState;
        this.extra = extraState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which captured composable content is rendered
        switch (this.kind) {
            case 2:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // The int is masked with 11. When the result is 2 and the composer is skipping,
                // skipToGroupEnd emits nothing and keeps the slot table in step. Any other value,
                // such as 0 or 3, composes the body.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    String materialLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_material, composer2, 0);
                    kotlin.enums.EnumEntries entries = StudioDesignFilters.Material.getEntries();
                    // Each replace group brackets one remembered value under a fixed key. The
                    // start and end calls must stay paired and in this order on every composition.
                    composer2.startReplaceGroup(93496331);
                    StudioDesignFilters.Material material = (StudioDesignFilters.Material) this.subject;
                    // The selection predicate is rebuilt only when the material changed since the
                    // last composition or nothing is remembered yet; otherwise the chips receive
                    // the same instance.
                    boolean materialChanged = composer2.changed(material);
                    Object selectedMaterial = composer2.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (materialChanged || selectedMaterial == empty) {
                        selectedMaterial = new S8.MaterialChipSelected(20, material);
                        composer2.updateRememberedValue(selectedMaterial);
                    }
                    composer2.endReplaceGroup();
                    StudioPanels.optionChips(materialLabel, entries, (kotlin.jvm.functions.Function1) selectedMaterial, new U6.MaterialChipLabel((Context) this.owner, 7), (kotlin.jvm.functions.Function1) this.callback, composer2, 64);
                    String allLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_all, composer2, 0);
                    String sizeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_size, composer2, 0);
                    // Size options are one leading null entry followed by a "WxH" string per valid
                    // size. A pair (2, 4) becomes 2x4, so three valid sizes give four options.
                    List sizes = kotlin.collections.CollectionsKt.listOf(null);
                    Iterable validSizes = WidgetDesignCodec.INSTANCE.getValidSizes();
                    // Pre-sized to the count of valid sizes, or to 10 when the Iterable is not a
                    // Collection.
                    ArrayList sizeNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(validSizes, 10));
                    for (kotlin.Pair pair : (Iterable<kotlin.Pair>) validSizes) {
                        sizeNames.add(pair.getFirst() + "x" + pair.getSecond());
                    }
                    List sizeOptions = kotlin.collections.CollectionsKt.plus(sizes, sizeNames);
                    composer2.startReplaceGroup(93525991);
                    String selectedSize = (String) this.name;
                    boolean sizeChanged = composer2.changed(selectedSize);
                    Object sizeSelector = composer2.rememberedValue();
                    if (sizeChanged || sizeSelector == empty) {
                        sizeSelector = new N0.LabelCallbacks(selectedSize, 13);
                        composer2.updateRememberedValue(sizeSelector);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(93526777);
                    boolean allChanged = composer2.changed(allLabel);
                    Object allSelector = composer2.rememberedValue();
                    if (allChanged || allSelector == empty) {
                        allSelector = new N0.LabelCallbacks(allLabel, 14);
                        composer2.updateRememberedValue(allSelector);
                    }
                    composer2.endReplaceGroup();
                    // allSelector and sizeSelector take the slots that the material call fills
                    // with MaterialChipLabel and the remembered predicate, and the size handler
                    // from extra receives selections.
                    StudioPanels.optionChips(sizeLabel, sizeOptions, (kotlin.jvm.functions.Function1) sizeSelector, (kotlin.jvm.functions.Function1) allSelector, (kotlin.jvm.functions.Function1) this.extra, composer2, 64);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 3:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // The switch state is remembered with no key, so it is created false once and
                    // kept across recompositions. It starts false again only when this group is
                    // composed afresh.
                    composer3.startReplaceGroup(-91487670);
                    Object action3 = composer3.rememberedValue();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (action3 == emptyMarker) {
                        action3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer3.updateRememberedValue(action3);
                    }
                    androidx.compose.runtime.MutableState autoLayout = (androidx.compose.runtime.MutableState) action3;
                    composer3.endReplaceGroup();
                    // Column height is bounded through StudioUiGlue.heightIn with 340, and the
                    // content scrolls vertically with a remembered scroll state, so a long sibling
                    // list stays inside the panel.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.ScrollKt.verticalScroll(StudioUiGlue.heightIn(androidx.compose.ui.Modifier.Companion, 0.0F, 340, 1), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer3, 0, 1), true, null, false);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer3, 0);
                    int keyHash = composer3.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Builds the column layout node inline. A node is created only while inserting
                    // and reused otherwise, and endNode must close it after all children have been
                    // emitted.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    app.navigation.ThemeValues.set(composer3, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer3, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when the node is new or the
                    // remembered value differs from the current hash.
                    if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer3, keyHash, setKeyHash);
                    }
                    app.navigation.ThemeValues.set(composer3, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    String autoLayoutLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_group_use_auto_layout, composer3, 0);
                    boolean autoLayoutOn = ((Boolean) autoLayout.getValue()).booleanValue();
                    composer3.startReplaceGroup(-50220460);
                    Object action4 = composer3.rememberedValue();
                    if (action4 == emptyMarker) {
                        // Remembered once with autoLayout captured, and given to the switch as its
                        // change handler.
                        action4 = new H0.FieldValueSetter(22, autoLayout);
                        composer3.updateRememberedValue(action4);
                    }
                    composer3.endReplaceGroup();
                    StudioControls.switchField(autoLayoutLabel, autoLayoutOn, (kotlin.jvm.functions.Function1) action4, composer3, 384);
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_group_auto_layout_hint, composer3, 0), null, true, 11, false, composer3, 3456, 18);
                    composer3.startReplaceGroup(-50213718);
                    // Kept in its own replace group so that the number of sibling buttons can vary
                    // between compositions without disturbing the surrounding groups.
                    StudioNode node = (StudioNode) this.owner;
                    Iterable nodes = ((WidgetDocument) this.subject).getNodes();
                    ArrayList arrayList = new ArrayList();
                    // siblings: other nodes under the same parent
                    for (Object obj3 : nodes) {
                        StudioNode node2 = (StudioNode) obj3;
                        // Excludes the node itself by id and keeps only nodes with an equal parent
                        // id. areEqual treats two nulls as equal, so two nodes with null parent
                        // ids count as siblings. With no siblings, only the switch and caption
                        // appear.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(node2.getId(), node.getId()) && kotlin.jvm.internal.Intrinsics.areEqual(node2.getParentId(), node.getParentId())) {
                            arrayList.add(obj3);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        StudioNode otherNode = (StudioNode) it.next();
                        // Each button gets its own StudioActionTask that binds the view model,
                        // this node, that sibling, the Context, the MutableState from name and the
                        // autoLayout state; the button content is NodeButtonContent for the
                        // sibling.
                        StudioActionTask studioActionTask = new StudioActionTask((StudioEditorViewModel) this.callback, node, otherNode, (Context) this.extra, (androidx.compose.runtime.MutableState) this.name, autoLayout, 0);
                        StudioUiGlue.textButton(studioActionTask, null, true, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1553033762, true, new NodeButtonContent(otherNode, 2), composer3, 54), 0, composer3, 0);
                    }
                    composer3.endReplaceGroup();
                    composer3.endNode();
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 5:
                ((Number) obj2).intValue();
                // No skip check runs, so the selection editor is called on every invocation,
                // always with changed flags 4681.
                FormulaUtils.selectionEditor((WidgetDocument) this.subject, (StudioEditorViewModel) this.name, (DataSnapshot) this.owner, (Set) this.callback, (kotlin.jvm.functions.Function0) this.extra, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681));
                break;
            case 7:
                ((Number) obj2).intValue();
                // Forwards the same way as kind 5, to conditionEditor with fixed flags 4169; the
                // casts match the kind-7 constructor's slot layout.
                StudioPanels.conditionEditor((WidgetDocument) this.subject, (DataSnapshot) this.name, (StudioRuleCondition) this.owner, (LinkedHashMap) this.callback, (kotlin.jvm.functions.Function1) this.extra, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4169));
                break;
            default:
                // Reached by kind 8 and by any kind without its own case. The slots are cast to
                // the kind-8 types, which only the kind-8 constructor stores.
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer5.getSkipping()) {
                    androidx.compose.ui.Modifier panelModifier = StudioUiGlue.heightIn(androidx.compose.ui.Modifier.Companion, 0.0F, 440, 1);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(8);
                    // LazyColumn gets a height bound from StudioUiGlue.heightIn with 440 and 8
                    // spacing between items. Its content is a StudioCallbackLambda holding the
                    // five captured values and a trailing 6.
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(panelModifier, null, null, false, spacing, null, null, false, new app.studio.compose.StudioCallbackLambda((StudioEditorViewModel) this.subject, (androidx.compose.runtime.MutableState) this.name, (androidx.compose.ui.platform.SoftwareKeyboardController) this.callback, (androidx.compose.runtime.MutableState) this.owner, (androidx.compose.runtime.MutableState) this.extra, 6), composer5, 24582, 238);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
