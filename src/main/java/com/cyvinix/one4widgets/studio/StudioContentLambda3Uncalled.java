// Kinds of StudioContentLambda3 that no file of the program constructs, moved verbatim; left out of the build
// (README): the branches of invoke for selector 4 (a three-column FlowRow of options over callbacks.FlowRowContent
// kind 1, which no file holds: what its pair and cells show can't be read off the call) and the default branch
// (RevenueCat's offerings response, a library copy: v7.e_2.a with an originalDataSource that the served
// RevenueCat 9.3.0 does not have). Selectors 0 to 3, 5 and 6 and the selector-2 constructor are built.
package com.cyvinix.one4widgets.studio;

import callbacks.FlowRowContent;
import theme.StudioPalette;
import org.json.JSONObject;

final class StudioContentLambda3Uncalled {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int selector;

    public StudioContentLambda3Uncalled(int selector, Object first, Object second, Object third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object e(Object value1, Object value2, Object value3) {
        switch (this.selector) {
            case 4: {
                B.v_2 constraintsScope = (B.v_2) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // When the low bits under 0xe are all zero, the scope's change state is filled in
                // from composer.changed(constraintsScope) as 4 or 2. Only after that is the 0x5b mask
                // compared with 18, and a match together with composer.getSkipping() is the only way to
                // reach K().
                if ((((changed & 0xe) == 0 ? changed | (composer.changed(constraintsScope) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Three items per row, minus the two 8dp gaps
                    float itemWidth = (constraintsScope.b() - 16) / 3;
                    float spacing = 8;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = app.navigation.ThemeValues.spacedBy(spacing);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = app.navigation.ThemeValues.spacedBy(spacing);
                    StudioPalette palette = (StudioPalette) firstValue;
                    kotlin.Pair pair = (kotlin.Pair) secondValue;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) thirdValue;
                    // Each FlowRow cell gets the computed itemWidth, so three items fill a row of
                    // width b().
                    B.M_2.a(null, horizontalArrangement, verticalArrangement, 0, 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(807767086, true, new FlowRowContent(itemWidth, palette, pair, onSelect, 1), composer, 54), composer,
                            1573296, 57);
                }
                return unit;
            }
            // Any selector not matched by a case lands here and casts its arguments as JSON input.
            // A composable selector routed here fails on the first cast.
            default: {
                JSONObject body = (JSONObject) value1;
                n7.z_2 originalDataSource = (n7.z_2) value2;
                String responsePayload = (String) value3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originalDataSource, "originalDataSource");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responsePayload, "responsePayload");
                v7.e_2.a((v7.e_2) firstValue, body, originalDataSource, responsePayload, (v7.d_2) secondValue, (v7.d_2) thirdValue);
                return unit;
            }
        }
    }
}
