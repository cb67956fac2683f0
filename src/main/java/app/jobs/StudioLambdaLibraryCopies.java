package app.jobs;

/*
 * Cases 0, 1, 25, 26 and the default branch of app.jobs.StudioLambda, moved verbatim: copies of Compose
 * internals that the shrinker merged there -- case 0 is material3's DropdownMenu transform origin
 * (calculateTransformOrigin over the anchor's and the menu's IntRect, written as a TransformOrigin), the
 * others are content wrappers (a semantics Box, a nested semantics wrapper, a composition-local read)
 * that invoke the Function2 held in the state. They name no app class, and nothing in the app
 * constructs them (files build StudioLambda's cases 6 and 7 only). Kept verbatim, not built (listed on
 * build/excluded.txt).
 */

import app.navigation.ThemeValues;

final class StudioLambdaLibraryCopies {
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.$tmp0_rcvr;
        switch (this.$r8$classId) {
            case 0: {
                // This is the only case that takes two b1.i_2 values instead of a composer. It
                // emits nothing and only writes the state.
                b1.i_2 source = (b1.i_2) obj;
                b1.i_2 target = (b1.i_2) obj2;
                float f3 = ChangeListener.threshold;
                // Position of the overlap's midpoint inside the target bounds, per axis
                int i = target.a;
                float f;
                if (i < source.c_3) {
                    int i2 = target.c_3;
                    int i3 = source.a;
                    // When target.c_3 is at or below source.a, the result is pinned to 1 before
                    // any division. When target.a is not below source.c_3, the outer branch pins
                    // it to 0. For bounds whose second coordinate is not below the first, every
                    // branch yields a value from 0 to 1.
                    if (i2 <= i3) {
                        f = 1.0f;
                    } else if (i2 - i != 0) {
                        int max = Math.max(i3, i);
                        // The division by 2 is on ints and happens before the float cast, so an
                        // odd sum is truncated. With target.a=0, target.c_3=100, source.a=41 and
                        // source.c_3=200, max is 41 and min is 100, so 141/2 = 70 and f = 70/100 =
                        // 0.7.
                        f = (float) ((Math.min(source.c_3, i2) + max) / 2 - i) / (i2 - target.a);
                    } else {
                        f = 0.0f;
                    }
                } else {
                    f = 0.0f;
                }
                int i4 = target.b;
                int i5 = source.d;
                float f2;
                if (i4 < i5) {
                    int i6 = target.d;
                    int i7 = source.b;
                    if (i6 <= i7) {
                        f2 = 1.0f;
                    } else if (target.a() != 0) {
                        int max2 = Math.max(i7, i4);
                        f2 = (float) ((Math.min(i5, i6) + max2) / 2 - i4) / target.a();
                    } else {
                        f2 = 0.0f;
                    }
                } else {
                    f2 = 0.0f;
                }
                // Both components come only from the branches above. A new p0.U_2 is written on
                // every call, even when the values match the previous ones.
                long packed = p0.L_2.i(f, f2);
                mutableState.setValue(new p0.U_2(packed));
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Cases 1, 25, 26 and the default mask with 3. The others mask with 11, which also
                // tests bit 3, so there a set bit 3 always forces the full body. Only K() runs
                // when the masked value is 2 and x() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier semantics = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, ThemeTokens.semanticsProperties);
                    androidx.compose.ui.layout.MeasurePolicy a = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    // This value is read before U() and compared with G() further down.
                    int hashCodeImpl = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, semantics);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The steps U(), l or d0, the three W.d_2.W calls and the final p(true) run in
                    // a fixed order. Cases 5, 14, 20 and 22 repeat it with their own policy and
                    // modifier, and their content calls sit between the last W.d_2.W and p(true).
                    composer2.startReusableNode();
                    // The value of O only picks l(constructor) over d0(). Both paths then run the
                    // same W.d_2.W calls.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ThemeValues.set(composer2, a, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer2, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // k1.OutlinedSnippets.setCompositeKeyHash runs only when composer2.getInserting() is true or G() no longer equals the hash
                    // read before U().
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), hashCodeImpl)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hashCodeImpl, composer2, hashCodeImpl, setLayoutDirection);
                    }
                    ThemeValues.set(composer2, materializeModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(composer2, 0);
                    composer2.endNode();
                }
                return unit;
            }
            case 25: {
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(composer26, 0);
                }
                return unit;
            }
            case 26: {
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // This wraps a new instance with id 25 around the same state, so the nested
                    // content ends by invoking the kotlin.jvm.functions.Function2 held in mutableState.
                    C5.b_2.c(N0.k.a(modifier, false, f1.b_2.n), e0.f_2.b(-533674951, new StudioLambda(25, mutableState), composer27), composer27, 48);
                }
                return unit;
            }
            // Every id without its own case lands here and invokes the state's value as a kotlin.jvm.functions.Function2
            // with 0.
            default: {
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    W.x_2 providedValue = f1.i_2.a;
                    ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(composer28, 0);
                }
                return unit;
            }
        }
    }
}
