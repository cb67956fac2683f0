/*
 * Invoking picks one of three bodies by lambdaId. Body 0 turns a Modifier and Composer into a
 * Modifier that may draw over its content. Body 1 lays out one animated item in a Box-measured
 * layout node and then runs its content. Body 2 reports an error result when it is valid, logs it,
 * and bumps a counter. The four Object fields hold each body's captured values and are cast by
 * lambdaId, and the shown constructor sets lambdaId to 2, so instances built through it always
 * take body 2.
 */
package app.studio.compose;

/*
 * Kinds 0, 1 and 2 of StudioContentLambda and its selector-2 constructor: copies of Compose
 * foundation's (0: the legacy text field's cursor modifier over its CursorAnimationState and the
 * blink effect), material3's (1: SnackbarHost's private fade-in/fade-out-with-scale item, its
 * animatedOpacity/animatedScale effects) and RevenueCat's (2: the subscriber-attributes error
 * logging) internal code that the app's shrinker merged here. The libraries build their own,
 * nothing in the app constructs them, and they touch members the libraries keep private. Kept
 * verbatim, not built (listed on build/excluded.txt).
 */

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import H0.l1_2;

import I.Z_2;
import I.j0_2;
import I.k0_2;

import T.o2_2;
import T.r2_2;
import T.s2_2;
import T.t2_2;

import android.util.Log;

import com.google.android.gms.internal.ads.Xp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StudioContentLambdaLibraryCopies extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the body in invoke; any value other than 0, 1 or 2 makes invoke return Unit without
     * doing anything.
     */
    public final int lambdaId;
    /**
     * Body 0 reads it as the p0.T_2 color, body 1 as the item being rendered, and body 2 as the
     * reporter whose A method receives valid results.
     */
    public final Object first;
    /**
     * Body 0 reads it as the Z_2 state, body 1 as the selected item compared with first, and body
     * 2 as the key string used as type in the report and the log message.
     */
    public final Object second;
    /**
     * Body 0 reads it as the V0.A_2 value, body 1 as the ArrayList whose non-null entries are
     * counted, and body 2 as the attributes map passed to the reporter.
     */
    public final Object third;
    /**
     * Body 0 reads it as the V0.t_2 handed to the drawing lambda, body 1 as the T.j0_2 captured by
     * the remembered Function0, and body 2 as the counter whose m field each call increments.
     */
    public final Object fourth;

    /**
     * Stores reporter, key, attributes and counter as first through fourth, in the order body 2
     * reads them.
     */
    public StudioContentLambdaLibraryCopies(q3.r_2 reporter, String key, Map attributes, v8.u_2 counter, int mask) {
        // Arity 3 matches Function3.invoke, which is the only entry point.
        super(3);
        // always the error-reporting body, whatever the mask says
        this.lambdaId = 2;
        this.first = reporter;
        this.second = key;
        this.third = attributes;
        this.fourth = counter;
    }

    /**
     * The three arguments change meaning per body: Modifier, Composer and an unused value for 0;
     * content, Composer and changed flags for 1; result, validity flag and messages for 2.
     */
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (lambdaId) {
            case 0: {
                Modifier modifier = (Modifier) arg0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                // This group is closed just before the return, so both branches leave the group
                // nesting balanced.
                composer.startReplaceGroup(-84507373);
                // The holder is created once per slot, because rememberedValue returns the empty
                // marker only on first composition; after that the same K.n_2 is reused and the
                // changedInstance checks on it stay false.
                Object cached = composer.rememberedValue();
                W.P emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (cached == emptyMarker) {
                    cached = new K.n_2();
                    composer.updateRememberedValue(cached);
                }
                K.n_2 holderScope = (K.n_2) cached;
                p0.T_2 debtColor = (p0.T_2) first;
                // handleStyle is 0 only when debtColor.a is exactly 16, and that value alone
                // forces the plain branch below.
                int handleStyle = debtColor.a == 16L ? 0 : 1;
                Z_2 animState;
                V0.A_2 finalSpec;
                Modifier result;
                // Drawing needs all four conditions: the local read through H0.r0_2.r reports a()
                // true, the Z_2 reports b() true, P0.I_2.b accepts the V0.A_2's b field, and
                // handleStyle is nonzero. The assignments inside the condition run only while the
                // earlier terms pass, because && short-circuits.
                if (((l1_2) composer.consume(H0.r0_2.r)).a() && (animState = (Z_2) second).b()
                        && P0.I_2.b((finalSpec = (V0.A_2) third).b) && handleStyle != 0) {
                    composer.startReplaceGroup(808320157);
                    long selection = finalSpec.b;
                    P0.I_2 offsetSpec = new P0.I_2(selection);
                    boolean changed = composer.changedInstance(holderScope);
                    Object effectState = composer.rememberedValue();
                    if (changed || effectState == emptyMarker) {
                        effectState = new j0_2(holderScope, null);
                        composer.updateRememberedValue(effectState);
                    }
                    kotlin.jvm.functions.Function2 handleStyle2 = (kotlin.jvm.functions.Function2) effectState;
                    // W.d_2.g receives finalSpec.a and the wrapped selection together with the
                    // remembered j0_2. That j0_2 itself is rebuilt only when the holder instance
                    // changes.
                    W.d_2.g(finalSpec.a, offsetSpec, handleStyle2, composer);
                    boolean changed2 = composer.changedInstance(holderScope);
                    V0.t_2 colorList = (V0.t_2) fourth;
                    // Non-short-circuit | makes every changed call run on each pass, so the
                    // composer sees these checks in the same order every time.
                    boolean shape = changed2 | composer.changedInstance(colorList) | composer.changed(finalSpec) | composer.changedInstance(animState)
                            | composer.changed(debtColor);
                    Object resultState = composer.rememberedValue();
                    if (shape || resultState == emptyMarker) {
                        V0.A_2 bezierPoints = (V0.A_2) third;
                        // Rebuilt whenever any of the five inputs reports a change, so the draw
                        // lambda never holds an outdated color list, value, state or color.
                        resultState = new k0_2(holderScope, colorList, bezierPoints, animState, debtColor, 0);
                        composer.updateRememberedValue(resultState);
                    }
                    // The cached k0_2 is passed as a Function1, together with the incoming
                    // modifier, to androidx.compose.ui.draw.a_2.c, and that call's result is
                    // returned.
                    result = androidx.compose.ui.draw.a_2.c(modifier, (kotlin.jvm.functions.Function1) resultState);
                    composer.endReplaceGroup();
                } else {
                    // This empty group has its own key, so the slot table layout differs from the
                    // drawing branch when the condition flips.
                    composer.startReplaceGroup(809534830);
                    composer.endReplaceGroup();
                    // Without the drawing branch, the plain Modifier.Companion modifier is returned
                    // unchanged.
                    result = Modifier.Companion;
                }
                composer.endReplaceGroup();
                return result;
            }
            case 1: {
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) arg0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changedFlags = ((Number) arg2).intValue();
                // When the caller left bits 1 and 2 at zero, the content's change state is worked
                // out here: 4 if changedInstance reports a new lambda, 2 if it is the same.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changedInstance(content) ? 4 : 2;
                }
                // Skipping needs bit 0x10 from the caller, bit 2 set and bit 0 clear. For example,
                // caller flags 0x10 with unchanged content become 0x12, which masks to 18 and
                // skips. Changed content gives 0x14, which masks to 0x10, so the body runs.
                if ((changedFlags & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t2_2 selectedItem = (t2_2) second;
                    t2_2 item = (t2_2) first;
                    // firstFocus is true when the rendered item equals the selected one by equals,
                    // including when both are null.
                    boolean firstFocus = kotlin.jvm.internal.Intrinsics.areEqual(item, selectedItem);
                    // Example: a selected item, with more than one non-null entry in third, gets
                    // duration 150 and a second value of 75. If third holds exactly one non-null
                    // entry, the second value drops to 0. An unselected item gets 75 and 0.
                    int maxScale = 75;
                    int duration;
                    if (firstFocus) {
                        duration = 150;
                    } else {
                        duration = 75;
                    }
                    // Only the selected item counts the non-null entries of third; nulls are
                    // skipped, so a list holding one item and any number of nulls still counts as
                    // one.
                    if (firstFocus) {
                        ArrayList pulse = (ArrayList) third;
                        int size = pulse.size();
                        ArrayList arrayList = new ArrayList<>(size);
                        int count = pulse.size();
                        for (int i = 0; i < count; i++) {
                            Object elem = pulse.get(i);
                            if (elem != null) {
                                arrayList.add(elem);
                            }
                        }
                        if (arrayList.size() == 1) {
                            maxScale = 0;
                        }
                    } else {
                        maxScale = 0;
                    }
                    r2.b_2 easing = v.A_2.c;
                    // A new object is built each composition, so changedInstance on it reports a
                    // change and the r2_2 block below is rebuilt on every pass.
                    v.l0_2 pulseEffect = new v.l0_2(duration, maxScale, easing);
                    boolean itemChanged = composer.changed(item);
                    T.j0_2 onSelect = (T.j0_2) fourth;
                    boolean firstFocusFactory = itemChanged | composer.changedInstance(onSelect);
                    Object pulseEffectFactory = composer.rememberedValue();
                    W.P emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (firstFocusFactory || pulseEffectFactory == emptyMarker) {
                        // The Function0 closes over item and onSelect and is rebuilt only when
                        // either of them changes.
                        pulseEffectFactory = new D.k(item, 26, onSelect);
                        composer.updateRememberedValue(pulseEffectFactory);
                    }
                    kotlin.jvm.functions.Function0 focusRequester = (kotlin.jvm.functions.Function0) pulseEffectFactory;
                    Object remindOffset = composer.rememberedValue();
                    if (remindOffset == emptyMarker) {
                        // Starts at 1 for an unselected item and at 0 for the selected one. It is
                        // remembered without keys, so a later change of firstFocus does not reset
                        // this start value.
                        remindOffset = v.e_2.a(!firstFocus ? 1.0f : 0.0f);
                        composer.updateRememberedValue(remindOffset);
                    }
                    v.d_2 scaleState = (v.d_2) remindOffset;
                    boolean focusRequesterOnClick = composer.changedInstance(scaleState) | composer.changed(firstFocus)
                            | composer.changedInstance(pulseEffect) | composer.changed(focusRequester);
                    Object asState = composer.rememberedValue();
                    if (focusRequesterOnClick || asState == emptyMarker) {
                        asState = new r2_2(scaleState, firstFocus, pulseEffect, focusRequester, null);
                        composer.updateRememberedValue(asState);
                    }
                    SnapshotEffect: {
                        // W.d_2.e receives the composer, firstFocus boxed as a Boolean, and the
                        // r2_2 block; the second value below repeats the same pattern with s2_2.
                        W.d_2.e(composer, Boolean.valueOf(firstFocus), (kotlin.jvm.functions.Function2) asState);
                    }
                    v.n_2 current = scaleState.c;
                    v.w_2 linearEasing = v.A_2.a;
                    // Uses the same duration and second value as pulseEffect but the v.A_2.a
                    // easing, and feeds the alphaState2 block.
                    v.l0_2 pulseEffect3 = new v.l0_2(duration, maxScale, linearEasing);
                    Object focusRequesterOnClick2 = composer.rememberedValue();
                    if (focusRequesterOnClick2 == emptyMarker) {
                        // Starts at 0.8 for the selected item and at 1 otherwise, and is also
                        // remembered only once.
                        focusRequesterOnClick2 = v.e_2.a(firstFocus ? 0.8f : 1.0f);
                        composer.updateRememberedValue(focusRequesterOnClick2);
                    }
                    v.d_2 alphaState2 = (v.d_2) focusRequesterOnClick2;
                    boolean alphaChanged = composer.changedInstance(alphaState2) | composer.changed(firstFocus) | composer.changedInstance(pulseEffect3);
                    Object asState2 = composer.rememberedValue();
                    if (alphaChanged || asState2 == emptyMarker) {
                        asState2 = new s2_2(alphaState2, firstFocus, pulseEffect3, null);
                        composer.updateRememberedValue(asState2);
                    }
                    W.d_2.e(composer, Boolean.valueOf(firstFocus), (kotlin.jvm.functions.Function2) asState2);
                    v.n_2 pulse2Anim = alphaState2.c;
                    // The alphaState2 value is passed for both of the first two float arguments
                    // and the scaleState value as the third. For a selected item these start at
                    // 0.8, 0.8 and 0.
                    Modifier pulsedModifier = androidx.compose.ui.graphics.a_2.b(Modifier.Companion,
                            ((Number) pulse2Anim.n.getValue()).floatValue(),
                            ((Number) pulse2Anim.n.getValue()).floatValue(),
                            ((Number) current.n.getValue()).floatValue(), 0.0f, 0.0f, null, false, 131064);
                    boolean focusRequesterOnClick3 = composer.changed(item);
                    Object scaleState2 = composer.rememberedValue();
                    if (focusRequesterOnClick3 || scaleState2 == emptyMarker) {
                        scaleState2 = new o2_2(item, 0);
                        composer.updateRememberedValue(scaleState2);
                    }
                    // The o2_2 lambda is rebuilt only when item changes and is attached by N0.k.a
                    // with false as its second argument.
                    Modifier pulsedModifier2 = N0.k.a(pulsedModifier, false, (kotlin.jvm.functions.Function1) scaleState2);
                    // The content is measured with BoxKt's cached policy for top-start alignment,
                    // with false as its second argument.
                    MeasurePolicy boxModifier = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The key hash, local map and materialized modifier are read before the node
                    // starts, so they describe this call's position rather than the node's
                    // children.
                    int shm = composer.getCompoundKeyHash();
                    W.f0_2 parentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, pulsedModifier2);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // This emits one layout node. The branch on composer.getInserting() builds the node from
                    // nodeFactory, and the other path calls d0. The order of the W calls below,
                    // and the closing p(true), must stay as they are.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ThemeValues.set(composer, boxModifier, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer, parentCompositeKeyHash, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on the composer.getInserting() path, or when the stored
                    // value differs from shm.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), shm)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(shm, composer, shm, setCompositeKeyHash);
                    }
                    ThemeValues.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Only bits 1 to 3, the content's own change state, are forwarded as its
                    // changed argument.
                    content.invoke(composer, changedFlags & 0xe);
                    // Closes the node opened by startReusableNode; whatever content emitted above
                    // becomes that node's children.
                    composer.endNode();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                e7.x0_2 errorResultValue = (e7.x0_2) arg0;
                // arg1 must be a non-null Boolean, since unboxing a null throws
                // NullPointerException.
                boolean isValid = (Boolean) arg1;
                List errorMessages = (List) arg2;
                String type = (String) second;
                // Only a valid result reaches the reporter, with type, messages and attributes; an
                // invalid one is still logged and counted.
                if (isValid) {
                    Map diffs = (Map) third;
                    ((q3.r_2) first).A(type, errorMessages, diffs);
                }
                n7.B_2 logEntry = n7.B_2.RC_ERROR;
                // The supplier captures the entry, type and error value, and its a() builds the
                // message only on the branches that actually log.
                C.PickerRowClick messageSupplier = new C.PickerRowClick(15, logEntry, type, errorResultValue);
                // logEntry is always RC_ERROR here, so exactly one index of the switch map is
                // looked up. Which case runs depends on the map's contents, and an index outside 1
                // to 14 logs nothing.
                switch (n7.D_2.$SwitchMap$n7$B_2[logEntry.ordinal()]) {
                    case 1: {
                        e7.N level = e7.N.DEBUG;
                        // The global threshold n7.m_2.a is compared with this case's level by enum
                        // order. The message is built and logged only when the threshold's ordinal
                        // is not greater than the level's.
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            // The tag comes from Xp.m, given the level and a builder that already
                            // holds the prefix.
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 2: {
                        String msg = (String) messageSupplier.a();
                        // Error cases skip the threshold check and always log under a fixed tag.
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    case 3: {
                        e7.N level = e7.N.WARN;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 4: {
                        e7.N level = e7.N.INFO;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.i(tag, msg);
                        }
                        break;
                    }
                    case 5: {
                        e7.N level = e7.N.DEBUG;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 6: {
                        String msg = (String) messageSupplier.a();
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    case 7: {
                        e7.N level = e7.N.INFO;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.i(tag, msg);
                        }
                        break;
                    }
                    case 8: {
                        e7.N level = e7.N.DEBUG;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 9: {
                        e7.N level = e7.N.DEBUG;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 10: {
                        e7.N level = e7.N.WARN;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 11: {
                        e7.N level = e7.N.WARN;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 12: {
                        String msg = (String) messageSupplier.a();
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    case 13: {
                        e7.N level = e7.N.WARN;
                        if (n7.m_2.a.compareTo(level) <= 0) {
                            String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                            String msg = (String) messageSupplier.a();
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 14: {
                        String msg = (String) messageSupplier.a();
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    // Unmatched indexes fall through to the counter increment, like every case, so
                    // the counter grows by exactly one per call.
                    default:
                        break;
                }
                ((v8.u_2) fourth).m++;
                return kotlin.Unit.INSTANCE;
            }
            // Any other lambdaId returns Unit with no side effects.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
