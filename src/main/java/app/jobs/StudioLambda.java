/*
 * Renders one of many small Compose pieces for the studio screens, chosen by the id fixed at
 * construction: text buttons, labelled text fields, a row with a caption and a counter, a
 * scrolling column with a hint and a picker, a masked key field, and a hint text chosen by whether
 * a checkpoint is set. Compose calls invoke with a Composer and an int bit mask, and each case
 * either skips or emits its UI into that composer. The shared MutableState is the only data the
 * cases touch, and it reaches StudioUiGlue, StudioControls and StudioPanels through callbacks
 * remembered in the composition. Each remember sits inside a replace group opened and closed
 * around it, so the slot table keeps the same shape on every recomposition.
 */
package app.jobs;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.ads.Xp;
import app.navigation.ThemeValues;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.BooleanStateAction;
import com.cyvinix.one4widgets.studio.PresetModifiers;
import com.cyvinix.one4widgets.studio.StateSetter;
import com.cyvinix.one4widgets.studio.StateSetter2;
import com.cyvinix.one4widgets.studio.StudioComposables2;
import com.cyvinix.one4widgets.studio.StudioComposables3;
import com.cyvinix.one4widgets.studio.StudioComposables4;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioDialogUi;
import com.cyvinix.one4widgets.studio.StudioIcons;
import com.cyvinix.one4widgets.studio.StudioKeys3;
import com.cyvinix.one4widgets.studio.StudioKeys3;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioSingletons;
import com.cyvinix.one4widgets.studio.StudioStateResetAction;
import com.cyvinix.one4widgets.studio.StudioTextStyles2;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;

/** Shared two-argument lambda body; the behaviour is selected by {@code $r8$classId}. */
public final class StudioLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * This is fixed at construction. Ids 2 to 24 select their own case here; cases 0, 1, 25, 26 and
     * the default branch (Compose copies) stand in StudioLambdaLibraryCopies.
     */
    public final int $r8$classId;
    /**
     * This is the one state every case reads or writes, and its value type depends on the id. Case
     * 0 writes a p0.U_2. Cases 1 and 25 and the default cast the value to kotlin.jvm.functions.Function2, the text-field
     * cases cast it to String, case 14 to h8.j and case 24 to StudioCheckpoint (a version). An id paired with a
     * state holding another type fails with ClassCastException.
     */
    public final androidx.compose.runtime.MutableState $tmp0_rcvr;

    /**
     * Arity 2 goes to Lambda so the instance reports itself as a two-argument function. The id and
     * the state are stored once and never reassigned, so one instance always renders the same case
     * over the same state.
     */
    public StudioLambda(int i, androidx.compose.runtime.MutableState mutableState) {
        super(2);
        this.$r8$classId = i;
        this.$tmp0_rcvr = mutableState;
    }

    /**
     * Every branch returns kotlin.Unit.INSTANCE. Every case expects a
     * androidx.compose.runtime.Composer and a Number, whose int value is tested against a bit mask.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modifier.Companion is the empty modifier chain. Cases 20 and 22 materialize it
        // unchanged, and case 14 builds its height cap and scroll on top of it.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        // Composer.Empty is the sentinel rememberedValue returns for a slot never written.
        // Comparing against it by identity separates a first composition from a recomposition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Copied into a local once, so every case captures this same state instance in the
        // callbacks it creates.
        androidx.compose.runtime.MutableState mutableState = this.$tmp0_rcvr;
        // Each case casts obj to the Composer and reads obj2 as the changed bit mask, then either
        // skips or emits its UI.
        switch (this.$r8$classId) {
            case 2: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                // The mask is ANDed with 11 (binary 1011). A result of exactly 2 means no input is
                // marked as changed, and together with getSkipping the whole body can be skipped.
                // A mask of 2 skips while the composer is skipping, but a mask of 3 gives 3 and
                // recomposes.
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    // skipToGroupEnd moves the composer past the slots this body wrote last time,
                    // so the earlier UI stays in place without being rebuilt.
                    composer3.skipToGroupEnd();
                } else {
                    // The replace group brackets the remember below so its slot keeps a fixed
                    // position. startReplaceGroup and endReplaceGroup must pair, or later slots
                    // shift and remembered values get mixed up.
                    composer3.startReplaceGroup(-1038144268);
                    Object rememberedValue = composer3.rememberedValue();
                    // The callback is built only when the slot is empty. Later passes find the
                    // stored instance, so the button keeps one callback object for as long as it
                    // stays in the composition.
                    if (rememberedValue == empty) {
                        rememberedValue = new C.ShowHideAction(13, mutableState);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer3.endReplaceGroup();
                    // The remembered callback becomes the button's action and StudioComposables3
                    // supplies the content slot. The trailing ints are constants passed straight
                    // through.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback, null, false, StudioComposables3.coverContent, 510, composer3, 0);
                }
                return unit;
            }
            case 3: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                // Uses the same skip rule as every other case: if the mask ANDed with 11 is 2
                // while skipping, the group is left untouched.
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(-1754259209);
                    Object rememberedValue2 = composer4.rememberedValue();
                    // There is no changed check, so a new StudioLambda built over another state at
                    // this same position would keep calling the callback bound to the first state.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new C.ShowHideAction(18, mutableState);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    composer4.endReplaceGroup();
                    // Has the same shape as case 2. Apart from the group key, only the int given
                    // to C.ShowHideAction and the content slot differ.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback2, null, false, StudioComposables3.iconContent, 510, composer4, 0);
                }
                return unit;
            }
            case 4: {
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The label is resolved from resources on every pass rather than remembered,
                    // so it follows the current configuration.
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_value, composer5, 0);
                    // The field shows the String read on this pass. Edits reach the state only
                    // through the remembered H0.FieldValueSetter passed as the change callback.
                    String str = (String) mutableState.getValue();
                    composer5.startReplaceGroup(-1754268878);
                    Object rememberedValue3 = composer5.rememberedValue();
                    // The setter is created once and has no changed check. If this position is
                    // later reused with another state, the field keeps writing to the state seen
                    // on first composition.
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new H0.FieldValueSetter(18, mutableState);
                        composer5.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) rememberedValue3;
                    composer5.endReplaceGroup();
                    // The String cast before this call lets null through, so a state holding null
                    // reaches textField as null. Any non-String value fails at the cast with
                    // ClassCastException.
                    StudioControls.textField(string, str, onValueChange, null, false, 9, composer5, 196992, 24);
                }
                return unit;
            }
            case 5: {
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The row fills the full available width (fraction 1.0) and centres its
                    // children vertically. The policy below places them from the start edge.
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    androidx.compose.ui.Alignment.Vertical vertical = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rl = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), vertical, composer6, 48);
                    // The compound key hash and current locals are captured before the node is
                    // opened, because they belong to this position and are written into the node
                    // once it exists.
                    int hashCodeImpl2 = composer6.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composer6.getCurrentCompositionLocalMap();
                    // materializeModifier resolves any composed modifiers in the chain against
                    // this composer before the chain is set on the node.
                    androidx.compose.ui.Modifier materializeModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer6, fillElement);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Must be matched by the endNode at the end of this case. Everything emitted
                    // between the two calls becomes a child of the row node.
                    composer6.startReusableNode();
                    // On first insertion a fresh layout node is built from the ComposeUiNode
                    // constructor. On recomposition the existing node is reused.
                    if (composer6.getInserting()) {
                        composer6.createNode(constructor2);
                    } else {
                        composer6.useNode();
                    }
                    // The measure policy and then the resolved locals are handed to the node
                    // through the ComposeUiNode setters. ThemeValues.set takes the composer, the
                    // value and the setter in that order.
                    ThemeValues.set(composer6, rl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer6, localMap2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setLayoutDirection2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when inserting, or when the stored value no longer
                    // equals the current hash. On an unchanged recomposition this step is skipped.
                    if (composer6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.rememberedValue(), hashCodeImpl2)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hashCodeImpl2, composer6, hashCodeImpl2, setLayoutDirection2);
                    }
                    // The modifier is set last, after the node already has its policy, locals and
                    // key hash.
                    ThemeValues.set(composer6, materializeModifier2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_guided_create, composer6, 0);
                    // In a Row, a weight of 1.0 gives the caption all the space left after the
                    // unweighted counter text is measured.
                    float f4 = 1.0f;
                    // A weight must be above zero. Otherwise an IllegalArgumentException is thrown
                    // with the weight placed between the two message parts. With 1.0 the check
                    // passes.
                    if (!(f4 > 0.0d)) {
                        String message = k1.OutlinedSnippets.surround(f4, "invalid weight ", "; must be greater than zero");
                        throw new IllegalArgumentException(message.toString());
                    }
                    // Before the weight is used to build LayoutWeightElement with fill set to
                    // true, it is capped at Float.MAX_VALUE. A weight of 1.0 passes through
                    // unchanged.
                    StudioControls.captionText(string, new LayoutWeightElement(!(f4 > Float.MAX_VALUE) ? f4 : Float.MAX_VALUE, true), false, 21, true, composer6, 27648, 4);
                    // The counter takes the int read from the state through
                    // StudioDialogUi.readInt, adds one and passes the result together with " / 2".
                    // A stored 0 is passed as 1, and a stored 1 as 2.
                    StudioControls.captionText(Xp.n(" / 2", StudioDialogUi.readInt(mutableState) + 1), null, true, 11, false, composer6, 3456, 18);
                    // Closes the row node opened by startReusableNode. Without this call, later
                    // emissions would nest inside the row.
                    composer6.endNode();
                }
                return unit;
            }
            case 6: {
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    composer7.startReplaceGroup(-91466692);
                    Object rememberedValue4 = composer7.rememberedValue();
                    if (rememberedValue4 == empty) {
                        // Besides its group key, this case differs from cases 2 and 3 only in the
                        // int given to C.ShowHideAction and the close content from StudioKeys3.
                        rememberedValue4 = new C.ShowHideAction(28, mutableState);
                        composer7.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 callback3 = (kotlin.jvm.functions.Function0) rememberedValue4;
                    composer7.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback3, null, false, StudioKeys3.closeButtonContent, 510, composer7, 0);
                }
                return unit;
            }
            case 7: {
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    composer8.startReplaceGroup(807148419);
                    // changed compares the state instance with the one recorded at this slot and
                    // records the new one. It runs on every non-skipped pass, before
                    // rememberedValue, so the slots stay aligned.
                    boolean changed = composer8.changed(mutableState);
                    Object rememberedValue5 = composer8.rememberedValue();
                    // The action is rebuilt on first composition or when the state instance
                    // changes, so the button always acts on the state this lambda currently holds.
                    if (changed || rememberedValue5 == empty) {
                        rememberedValue5 = new StudioStateResetAction(12, mutableState);
                        composer8.updateRememberedValue(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0 callback4 = (kotlin.jvm.functions.Function0) rememberedValue5;
                    composer8.endReplaceGroup();
                    // Only the content from StudioComposables2 and the StudioStateResetAction int
                    // distinguish this button from the other reset buttons.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback4, null, false, StudioComposables2.studioPanelContent, 510, composer8, 0);
                }
                return unit;
            }
            case 8: {
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    composer9.startReplaceGroup(-2046955852);
                    Object rememberedValue6 = composer9.rememberedValue();
                    // Unlike case 7, there is no changed check, so the action stays bound to the
                    // state seen on first composition.
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = new StudioStateResetAction(15, mutableState);
                        composer9.updateRememberedValue(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0 callback5 = (kotlin.jvm.functions.Function0) rememberedValue6;
                    composer9.endReplaceGroup();
                    // The button content is StudioComposables4.pageContentAlt, and the trailing
                    // constants are the same as in the other button cases.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback5, null, false, StudioComposables4.pageContentAlt, 510, composer9, 0);
                }
                return unit;
            }
            case 9: {
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    composer10.startReplaceGroup(1849587423);
                    boolean changed2 = composer10.changed(mutableState);
                    Object rememberedValue7 = composer10.rememberedValue();
                    // Like case 7, the action is rebuilt when the state instance changes, here
                    // with 19 passed to StudioStateResetAction.
                    if (changed2 || rememberedValue7 == empty) {
                        rememberedValue7 = new StudioStateResetAction(19, mutableState);
                        composer10.updateRememberedValue(rememberedValue7);
                    }
                    kotlin.jvm.functions.Function0 callback6 = (kotlin.jvm.functions.Function0) rememberedValue7;
                    composer10.endReplaceGroup();
                    // The content slot is StudioSingletons.selectedStyle, passed the same way as
                    // the other button contents.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback6, null, false, StudioSingletons.selectedStyle, 510, composer10, 0);
                }
                return unit;
            }
            case 10: {
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_name, composer11, 0);
                    // The read happens during composition, so Compose records it and reruns this
                    // lambda whenever the state is written.
                    String str2 = (String) mutableState.getValue();
                    composer11.startReplaceGroup(1849577805);
                    Object rememberedValue8 = composer11.rememberedValue();
                    if (rememberedValue8 == empty) {
                        rememberedValue8 = new H0.FieldValueSetter(26, mutableState);
                        // The setter is created once with 26 and has no changed check, the same
                        // pattern as case 4.
                        composer11.updateRememberedValue(rememberedValue8);
                    }
                    kotlin.jvm.functions.Function1 onValueChange2 = (kotlin.jvm.functions.Function1) rememberedValue8;
                    composer11.endReplaceGroup();
                    // Takes the same label, value, callback and trailing constants as cases 11 and
                    // 18. Only the label resource and the setter differ.
                    StudioControls.textField(string, str2, onValueChange2, null, false, 0, composer11, 384, 56);
                }
                return unit;
            }
            case 11: {
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_name, composer12, 0);
                    String str3 = (String) mutableState.getValue();
                    composer12.startReplaceGroup(-1239771701);
                    Object rememberedValue9 = composer12.rememberedValue();
                    // Created once with 28. The project-name field keeps this setter for as long
                    // as it stays in the composition.
                    if (rememberedValue9 == empty) {
                        rememberedValue9 = new H0.FieldValueSetter(28, mutableState);
                        composer12.updateRememberedValue(rememberedValue9);
                    }
                    kotlin.jvm.functions.Function1 onValueChange3 = (kotlin.jvm.functions.Function1) rememberedValue9;
                    composer12.endReplaceGroup();
                    // A null value passes the String cast above and is handed on as null, and any
                    // non-String fails at the cast.
                    StudioControls.textField(string, str3, onValueChange3, null, false, 0, composer12, 384, 56);
                }
                return unit;
            }
            case 12: {
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    composer13.startReplaceGroup(-1849070);
                    Object rememberedValue10 = composer13.rememberedValue();
                    // Created once, like case 8, with 24 passed to StudioStateResetAction.
                    if (rememberedValue10 == empty) {
                        rememberedValue10 = new StudioStateResetAction(24, mutableState);
                        composer13.updateRememberedValue(rememberedValue10);
                    }
                    kotlin.jvm.functions.Function0 callback7 = (kotlin.jvm.functions.Function0) rememberedValue10;
                    composer13.endReplaceGroup();
                    // Shares the close content from StudioKeys3 with cases 6 and 23, but each uses
                    // a different action.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback7, null, false, StudioKeys3.closeButtonContent, 510, composer13, 0);
                }
                return unit;
            }
            case 13: {
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    composer14.startReplaceGroup(-1819213);
                    Object rememberedValue11 = composer14.rememberedValue();
                    if (rememberedValue11 == empty) {
                        // StudioStateResetAction with 26 is remembered without a changed check and
                        // becomes the cancel button's action.
                        rememberedValue11 = new StudioStateResetAction(26, mutableState);
                        composer14.updateRememberedValue(rememberedValue11);
                    }
                    kotlin.jvm.functions.Function0 callback8 = (kotlin.jvm.functions.Function0) rememberedValue11;
                    composer14.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback8, null, false, StudioKeys3.cancelButtonContent, 510, composer14, 0);
                }
                return unit;
            }
            case 14: {
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // The column is capped at a maximum height of 440 through heightInMax, and
                    // verticalScroll with enabled set to true lets taller content scroll. The
                    // scroll state starts at offset 0 and is remembered, so it keeps its position
                    // across recompositions.
                    androidx.compose.ui.Modifier verticalScroll = androidx.compose.foundation.ScrollKt.verticalScroll(StudioLambdaGlue.heightInMax(modifier, 440), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer15, 0, 1), true, null, false);
                    // Children are stacked with the spacing from ThemeValues.spacedBy(12) and
                    // aligned to the start edge.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ThemeValues.spacedBy(12), androidx.compose.ui.Alignment.Companion.getStart(), composer15, 6);
                    int hashCodeImpl3 = composer15.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap3 = composer15.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializeModifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer15, verticalScroll);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor3 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // This node is closed by the endNode after the picker, so both the hint and
                    // the picker become its children.
                    composer15.startReusableNode();
                    if (composer15.getInserting()) {
                        composer15.createNode(constructor3);
                    } else {
                        composer15.useNode();
                    }
                    ThemeValues.set(composer15, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer15, localMap3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setLayoutDirection3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer15.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer15.rememberedValue(), hashCodeImpl3)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hashCodeImpl3, composer15, hashCodeImpl3, setLayoutDirection3);
                    }
                    ThemeValues.set(composer15, materializeModifier3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // The hint caption is emitted before the picker, so it sits above it inside
                    // the scrolling column.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_variant_hint, composer15, 0), null, true, 12, false, composer15, 3456, 18);
                    // The pair is read on each pass and handed unchanged to ChoicePicker, together
                    // with the remembered H0.FieldValueSetter as its selection callback.
                    kotlin.Pair pair = (kotlin.Pair) mutableState.getValue();
                    composer15.startReplaceGroup(1345527540);
                    Object rememberedValue13 = composer15.rememberedValue();
                    if (rememberedValue13 == empty) {
                        // The value read above is cast to kotlin.Pair. A state holding another
                        // type fails there with ClassCastException before the picker is reached.
                        rememberedValue13 = new H0.FieldValueSetter(29, mutableState);
                        composer15.updateRememberedValue(rememberedValue13);
                    }
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) rememberedValue13;
                    composer15.endReplaceGroup();
                    // ChoicePicker gets both the current pair and the setter, so picking a choice
                    // writes back to the state and the next pass hands the new pair in.
                    StudioPanels.ChoicePicker(pair, onSelect, composer15, 48);
                    // Closes the column node. The scroll and height cap apply to everything
                    // emitted since startReusableNode.
                    composer15.endNode();
                }
                return unit;
            }
            case 15: {
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    composer16.startReplaceGroup(-1770990);
                    Object rememberedValue14 = composer16.rememberedValue();
                    if (rememberedValue14 == empty) {
                        // StateSetter2 with 2 is created once and becomes the back button's
                        // action.
                        rememberedValue14 = new StateSetter2(2, mutableState);
                        composer16.updateRememberedValue(rememberedValue14);
                    }
                    kotlin.jvm.functions.Function0 callback9 = (kotlin.jvm.functions.Function0) rememberedValue14;
                    composer16.endReplaceGroup();
                    // The back content comes from StudioKeys3, the same source as the close,
                    // cancel and done contents.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback9, null, false, StudioKeys3.backButtonContent, 510, composer16, 0);
                }
                return unit;
            }
            case 16: {
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    composer17.startReplaceGroup(-1239756297);
                    Object rememberedValue15 = composer17.rememberedValue();
                    if (rememberedValue15 == empty) {
                        // Created once with 10 and passed as the done button's action.
                        rememberedValue15 = new StateSetter2(10, mutableState);
                        composer17.updateRememberedValue(rememberedValue15);
                    }
                    kotlin.jvm.functions.Function0 callback10 = (kotlin.jvm.functions.Function0) rememberedValue15;
                    composer17.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback10, null, false, StudioKeys3.doneButtonContent, 510, composer17, 0);
                }
                return unit;
            }
            case 17: {
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    composer18.startReplaceGroup(-1633948109);
                    boolean changed4 = composer18.changed(mutableState);
                    Object rememberedValue16 = composer18.rememberedValue();
                    // Rebuilt when the state instance changes, so the confirm action follows a
                    // swapped state, unlike cases 15 and 16.
                    if (changed4 || rememberedValue16 == empty) {
                        rememberedValue16 = new StateSetter2(18, mutableState);
                        composer18.updateRememberedValue(rememberedValue16);
                    }
                    kotlin.jvm.functions.Function0 callback11 = (kotlin.jvm.functions.Function0) rememberedValue16;
                    composer18.endReplaceGroup();
                    // The content is StudioIcons.confirm. The remaining arguments are the same
                    // constants as in the other buttons.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback11, null, false, StudioIcons.confirm, 510, composer18, 0);
                }
                return unit;
            }
            case 18: {
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_name, composer19, 0);
                    String str4 = (String) mutableState.getValue();
                    composer19.startReplaceGroup(-1633957599);
                    Object rememberedValue17 = composer19.rememberedValue();
                    if (rememberedValue17 == empty) {
                        // Unlike case 10, which uses the same label, the setter here is
                        // StateSetter with 7. Both feed a text field of the same shape.
                        rememberedValue17 = new StateSetter(7, mutableState);
                        composer19.updateRememberedValue(rememberedValue17);
                    }
                    kotlin.jvm.functions.Function1 onValueChange4 = (kotlin.jvm.functions.Function1) rememberedValue17;
                    composer19.endReplaceGroup();
                    // A null value passes the String cast and reaches textField as null.
                    StudioControls.textField(string, str4, onValueChange4, null, false, 0, composer19, 384, 56);
                }
                return unit;
            }
            case 19: {
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    composer20.startReplaceGroup(713834093);
                    boolean changed5 = composer20.changed(mutableState);
                    Object rememberedValue18 = composer20.rememberedValue();
                    // StateSetter2 with 21 is rebuilt on a state change and drives the remove
                    // button.
                    if (changed5 || rememberedValue18 == empty) {
                        rememberedValue18 = new StateSetter2(21, mutableState);
                        composer20.updateRememberedValue(rememberedValue18);
                    }
                    kotlin.jvm.functions.Function0 callback12 = (kotlin.jvm.functions.Function0) rememberedValue18;
                    composer20.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback12, null, false, StudioIcons.remove, 510, composer20, 0);
                }
                return unit;
            }
            case 20: {
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ThemeValues.spacedBy(12), androidx.compose.ui.Alignment.Companion.getStart(), composer21, 6);
                    int hashCodeImpl4 = composer21.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap4 = composer21.getCurrentCompositionLocalMap();
                    // The column gets the bare modifier, so it takes its size from its two
                    // children.
                    androidx.compose.ui.Modifier materializeModifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer21, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor4 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer21.startReusableNode();
                    if (composer21.getInserting()) {
                        composer21.createNode(constructor4);
                    } else {
                        composer21.useNode();
                    }
                    ThemeValues.set(composer21, columnPolicy2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer21, localMap4, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setLayoutDirection4 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer21.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer21.rememberedValue(), hashCodeImpl4)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hashCodeImpl4, composer21, hashCodeImpl4, setLayoutDirection4);
                    }
                    ThemeValues.set(composer21, materializeModifier4, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // The label and the text value are read on every pass, so a write to the state
                    // reruns this case and refreshes the field.
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_preset_name, composer21, 0);
                    String str5 = (String) mutableState.getValue();
                    composer21.startReplaceGroup(-2089538220);
                    // Among the text fields here, only this one rebuilds its setter when the state
                    // instance changes.
                    boolean changed6 = composer21.changed(mutableState);
                    Object rememberedValue19 = composer21.rememberedValue();
                    if (changed6 || rememberedValue19 == empty) {
                        rememberedValue19 = new StateSetter(20, mutableState);
                        composer21.updateRememberedValue(rememberedValue19);
                    }
                    kotlin.jvm.functions.Function1 onValueChange5 = (kotlin.jvm.functions.Function1) rememberedValue19;
                    composer21.endReplaceGroup();
                    // The flag int here is 0, where the other name fields pass 384.
                    StudioControls.textField(string, str5, onValueChange5, null, false, 0, composer21, 0, 56);
                    // The save hint is emitted after the field, so it appears below it in the
                    // column.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_preset_save_hint, composer21, 0), null, true, 12, false, composer21, 3456, 18);
                    // Closes the column opened by startReusableNode above.
                    composer21.endNode();
                }
                return unit;
            }
            case 21: {
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    composer22.startReplaceGroup(2092678334);
                    Object rememberedValue20 = composer22.rememberedValue();
                    if (rememberedValue20 == empty) {
                        // StateSetter2 with 25 is created once without a changed check.
                        rememberedValue20 = new StateSetter2(25, mutableState);
                        composer22.updateRememberedValue(rememberedValue20);
                    }
                    kotlin.jvm.functions.Function0 callback13 = (kotlin.jvm.functions.Function0) rememberedValue20;
                    composer22.endReplaceGroup();
                    // The button content is PresetModifiers.twelfthPreset, passed in the same slot
                    // as the other button contents.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback13, null, false, PresetModifiers.twelfthPreset, 510, composer22, 0);
                }
                return unit;
            }
            case 22: {
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // Builds the same kind of column as case 20: spaced with
                    // ThemeValues.spacedBy(12), aligned to the start edge, with the bare modifier.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy3 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ThemeValues.spacedBy(12), androidx.compose.ui.Alignment.Companion.getStart(), composer23, 6);
                    int hashCodeImpl5 = composer23.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap5 = composer23.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializeModifier5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer23, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor5 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer23.startReusableNode();
                    if (composer23.getInserting()) {
                        composer23.createNode(constructor5);
                    } else {
                        composer23.useNode();
                    }
                    ThemeValues.set(composer23, columnPolicy3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer23, localMap5, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setLayoutDirection5 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer23.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer23.rememberedValue(), hashCodeImpl5)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hashCodeImpl5, composer23, hashCodeImpl5, setLayoutDirection5);
                    }
                    ThemeValues.set(composer23, materializeModifier5, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Here the key hint comes before the field, the reverse of the order in case
                    // 20.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_key_hint, composer23, 0), null, true, 12, false, composer23, 3456, 18);
                    // Cast to String on every pass like the other fields. Null passes the cast.
                    String str6 = (String) mutableState.getValue();
                    composer23.startReplaceGroup(-1895349678);
                    Object rememberedValue21 = composer23.rememberedValue();
                    if (rememberedValue21 == empty) {
                        // StateSetter with 22 is created once and passed as the field's change
                        // callback.
                        rememberedValue21 = new StateSetter(22, mutableState);
                        composer23.updateRememberedValue(rememberedValue21);
                    }
                    kotlin.jvm.functions.Function1 onValueChange6 = (kotlin.jvm.functions.Function1) rememberedValue21;
                    composer23.endReplaceGroup();
                    // PasswordVisualTransformation changes only how the text is drawn, masking
                    // each character. The value passed in and the value the callback receives are
                    // not altered by it.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedTextField(str6, onValueChange6, null, null, PresetModifiers.firstPreset, null, false, new androidx.compose.ui.text.input.PasswordVisualTransformation(), com.cyvinix.one4widgets.studio.StudioUiGlue.keyboardOptions(7), false, Integer.MAX_VALUE, null, null, composer23, 0, 0);
                    // Closes the column, so the hint and the masked field stay siblings inside one
                    // node.
                    composer23.endNode();
                }
                return unit;
            }
            case 23: {
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    composer24.startReplaceGroup(-490858347);
                    boolean changed7 = composer24.changed(mutableState);
                    Object rememberedValue22 = composer24.rememberedValue();
                    // BooleanStateAction with 3 is rebuilt when the state instance changes.
                    if (changed7 || rememberedValue22 == empty) {
                        rememberedValue22 = new BooleanStateAction(3, mutableState);
                        composer24.updateRememberedValue(rememberedValue22);
                    }
                    kotlin.jvm.functions.Function0 callback14 = (kotlin.jvm.functions.Function0) rememberedValue22;
                    composer24.endReplaceGroup();
                    // Shares the close content from StudioKeys3 with cases 6 and 12, each with its
                    // own action.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback14, null, false, StudioKeys3.closeButtonContent, 510, composer24, 0);
                }
                return unit;
            }
            case 24: {
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    // A null StudioCheckpoint selects the delete hint, and any non-null value selects
                    // the restore hint.
                    String string2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(((StudioCheckpoint) mutableState.getValue()) != null ? R.string.studio_version_restore_hint : R.string.studio_version_delete_hint, composer25, 0);
                    // The checkpoint is read during composition, so writing a new checkpoint or
                    // null reruns this case and switches the hint text.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.text(string2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer25, 0, 0);
                }
                return unit;
            }
        }
        // An id outside 2 to 24 matches no case and returns Unit without reading the arguments or
        // emitting anything.
        return unit;
    }
}
