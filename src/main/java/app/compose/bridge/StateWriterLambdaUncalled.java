/*
 * A one-argument callback, picked by kind, that reads or writes one Compose MutableState shared
 * with whoever built it. Writer kinds store the argument, some only under a length limit, and
 * return Unit. Comparison kinds (3, 4, 7, 9) check the argument against the state's current value
 * and return a Boolean, which suits a "selected" test for a chip or option. Kind 1 calls the
 * function held in the state instead of writing it. Kind 24 builds a view, stores it and returns
 * it.
 */
package app.compose.bridge;

import android.content.Context;
import android.content.res.Configuration;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.catalog.SortOrder;
import app.catalog.Chip2;
import app.catalog.WidgetBrowserComponents;
import app.geometry.ResultValue;
import app.measure.Dimensions;
import com.cyvinix.one4widgets.studio.IconArrangement;
import com.cyvinix.one4widgets.studio.StudioCanvasView;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioDialogUi;
import com.cyvinix.one4widgets.studio.StudioEffectKind;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds/members of StateWriterLambda that no file of the program constructs or calls, moved verbatim; left out of the build
 * (README). Kinds moved: 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, default.
 */
final class StateWriterLambdaUncalled {
    /**
     * Fixed at construction, so an instance always runs the same branch of invoke; the state's
     * value type must match what that branch casts to.
     */
    public final int kind;
    /**
     * The one state every kind touches: an Int for kinds 3 and 6, a SortOrder for 4 and 5, a
     * Boolean for 7 and 8, a String for 9 and 10, and a Function1 for kind 1.
     */
    public final MutableState state;

    public StateWriterLambdaUncalled(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The argument comes in untyped and is cast per kind, so an argument of the wrong type throws
     * ClassCastException, and a null one fails the not-null checks with NullPointerException.
     */
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                Configuration config = (Configuration) it;
                // Stores a copy, so later changes to the caller's Configuration object don't alter
                // the stored value.
                Configuration configCopy = new Configuration(config);
                ProvidableCompositionLocal compositionLocal = AndroidCompositionLocals_androidKt.a;
                state.setValue(configCopy);
                return unit;
            case 1:
                ((Function1) state.getValue()).invoke(new ResultValue(((ResultValue) it).value));
                return unit;
            case 2:
                state.setValue((Dimensions) it);
                return unit;
            case 3:
                Pair pair = (Pair) it;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Only the pair's first element counts: (3, anything) against a state of 3 gives
                // true, whatever the second element is.
                int first3 = ((Number) pair.getFirst()).intValue();
                float baseSize3 = WidgetBrowserComponents.cardWidth;
                return Boolean.valueOf(first3 == ((Number) state.getValue()).intValue());
            case 4:
                SortOrder it2 = (SortOrder) it;
                Intrinsics.checkNotNullParameter(it2, "it");
                float baseSize4 = WidgetBrowserComponents.cardWidth;
                // This is a reference comparison, so it matches only the very same SortOrder
                // constant, which for an enum is the same as equality.
                return Boolean.valueOf(it2 == ((SortOrder) state.getValue()));
            case 5:
                SortOrder it3 = (SortOrder) it;
                Intrinsics.checkNotNullParameter(it3, "it");
                float baseSize5 = WidgetBrowserComponents.cardWidth;
                state.setValue(it3);
                return unit;
            case 6:
                Pair pair2 = (Pair) it;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // The counterpart of kind 3: after storing the first element of (3, x), kind 3 on
                // any pair starting with 3 returns true.
                int first6 = ((Number) pair2.getFirst()).intValue();
                float baseSize6 = WidgetBrowserComponents.cardWidth;
                state.setValue(Integer.valueOf(first6));
                return unit;
            case 7:
                boolean boolValue = ((Boolean) it).booleanValue();
                float baseSize7 = WidgetBrowserComponents.cardWidth;
                // Unboxing the state's value means a state holding null throws here instead of
                // comparing false.
                return Boolean.valueOf(boolValue == ((Boolean) state.getValue()).booleanValue());
            case 8:
                boolean boolValue8 = ((Boolean) it).booleanValue();
                float baseSize8 = WidgetBrowserComponents.cardWidth;
                state.setValue(boolValue8 ? Boolean.TRUE : Boolean.FALSE);
                return unit;
            case 9:
                String it4 = (String) it;
                float baseSize9 = WidgetBrowserComponents.cardWidth;
                // A null-safe equality check, so a null argument matches a state holding null, and
                // no exception is thrown.
                return Boolean.valueOf(Intrinsics.areEqual(it4, (String) state.getValue()));
            case 10:
                String it5 = (String) it;
                float baseSize10 = WidgetBrowserComponents.cardWidth;
                state.setValue(it5);
                return unit;
            case 13:
                IconArrangement arrangement = (IconArrangement) it;
                Intrinsics.checkNotNullParameter(arrangement, "it");
                state.setValue(arrangement);
                return unit;
            case 14:
                String it7 = (String) it;
                Intrinsics.checkNotNullParameter(it7, "it");
                state.setValue(it7);
                return unit;
            case 15:
                String it9 = (String) it;
                Intrinsics.checkNotNullParameter(it9, "it");
                state.setValue(it9);
                return unit;
            case 16:
                boolean boolValue2 = ((Boolean) it).booleanValue();
                state.setValue(boolValue2 ? Boolean.TRUE : Boolean.FALSE);
                return unit;
            case 17:
                String it10 = (String) it;
                Intrinsics.checkNotNullParameter(it10, "it");
                LinkedHashMap linkedHashMap = StudioControls.labelResources;
                state.setValue(it10);
                return unit;
            case 18:
                String it11 = (String) it;
                Intrinsics.checkNotNullParameter(it11, "it");
                LinkedHashMap linkedHashMap2 = StudioControls.labelResources;
                state.setValue(it11);
                return unit;
            case 19:
                String it12 = (String) it;
                Intrinsics.checkNotNullParameter(it12, "it");
                List list = StudioDialogUi.blockTypes;
                state.setValue(it12);
                return unit;
            case 20:
                String it13 = (String) it;
                Intrinsics.checkNotNullParameter(it13, "it");
                // Text longer than 120 characters is ignored rather than cut down: a 121-character
                // string leaves the state as it was, while a 120-character one is stored.
                if (it13.length() <= 120) {
                    List list2 = StudioDialogUi.blockTypes;
                    state.setValue(it13);
                }
                return unit;
            case 21:
                String it14 = (String) it;
                Intrinsics.checkNotNullParameter(it14, "it");
                state.setValue(it14);
                return unit;
            case 22:
                boolean boolValue3 = ((Boolean) it).booleanValue();
                state.setValue(boolValue3 ? Boolean.TRUE : Boolean.FALSE);
                return unit;
            case 23:
                boolean boolValue4 = ((Boolean) it).booleanValue();
                state.setValue(boolValue4 ? Boolean.TRUE : Boolean.FALSE);
                return unit;
            case 24:
                Context it15 = (Context) it;
                Intrinsics.checkNotNullParameter(it15, "it");
                // A new view is built from the given context on each call; unlike the other
                // writers, it is returned as well as stored, so the caller gets the same instance
                // the state holds.
                StudioCanvasView studioCanvasView = new StudioCanvasView(it15);
                state.setValue(studioCanvasView);
                return studioCanvasView;
            case 25:
                StudioEffectKind it16 = (StudioEffectKind) it;
                Intrinsics.checkNotNullParameter(it16, "it");
                state.setValue(it16);
                return unit;
            case 26:
                String it17 = (String) it;
                Intrinsics.checkNotNullParameter(it17, "it");
                // The same rule as kind 20 with a limit of 80: the 81st character makes the whole
                // input rejected and the previous value kept.
                if (it17.length() <= 80) {
                    state.setValue(it17);
                }
                return unit;
            case 27:
                String it18 = (String) it;
                Intrinsics.checkNotNullParameter(it18, "it");
                state.setValue(it18);
                return unit;
            case 28:
                String it19 = (String) it;
                Intrinsics.checkNotNullParameter(it19, "it");
                // A limit of 120 again, so input of 121 or more characters is dropped without
                // trimming.
                if (it19.length() <= 120) {
                    state.setValue(it19);
                }
                return unit;
            default:
                // Any kind not listed, including 11 and 12, lands here and stores the whole pair
                // rather than one of its parts.
                Pair pair3 = (Pair) it;
                Intrinsics.checkNotNullParameter(pair3, "it");
                state.setValue(pair3);
                return unit;
        }
    }
}
