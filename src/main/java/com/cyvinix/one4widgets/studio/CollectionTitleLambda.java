/*
 * Draws a title as composable content for two call sites, chosen by caseIndex: case 0 draws it
 * inside a TextButton row, and any other value draws it as a lazy-grid item. Both branches read
 * the title from the optional StudioCollection. When the collection or its title is null, they
 * fall back to a string resource. Case 0 falls back to the unfiled-project label and draws with
 * StudioUiGlue.text. The other branch falls back to the designs label and draws with
 * StudioControls.captionText. The collection and case index are fixed at construction and read
 * again on every invocation.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionTitleLambda extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0 for the button row, and any other value for the grid item.
     */
    public final int caseIndex;
    /**
     * May be null; a null collection gives the same fallback label as a collection whose title is
     * null.
     */
    public final StudioCollection collection;

    public CollectionTitleLambda(StudioCollection collection, int caseIndex) {
        // Arity 3 matches Function3: invoke always receives a scope, a composer and a boxed
        // changed-flags value, in that order.
        super(3);
        this.caseIndex = caseIndex;
        this.collection = collection;
    }

    // Shows the collection title, or a default label when there is no collection.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Throws a NullPointerException if the row scope is null, although the scope is
                // not used after this check.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // When the masked flags equal 16 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs
                // and no text is emitted.
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title;
                    StudioCollection collection = this.collection;
                    if (collection != null) {
                        // The title is read fresh on every invocation, so a new title shows on the
                        // next recomposition that reaches this branch.
                        title = collection.getTitle();
                    } else {
                        title = null;
                    }
                    // The fallback lookup sits inside its own replace group, so the composer sees
                    // the same group whether or not stringResource runs.
                    composer.startReplaceGroup(1813737282);
                    if (title == null) {
                        // Only a null title reaches this lookup; an empty string title is kept and
                        // drawn as is.
                        title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_unfiled, composer, 0);
                    }
                    composer.endReplaceGroup();
                    StudioUiGlue.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope scope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same null check as the row case, here on the grid item scope.
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title;
                    StudioCollection collection = this.collection;
                    if (collection != null) {
                        title = collection.getTitle();
                    } else {
                        title = null;
                    }
                    composer.startReplaceGroup(1345072121);
                    if (title == null) {
                        title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_designs, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // The caption's modifier comes from ThemeValues.padding, with 8 as its only
                    // nonzero value.
                    StudioControls.captionText(title, app.navigation.ThemeValues.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 8, 0.0f, 0.0f), false, 19, true, composer, 27696, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
