/*
 * Composable lambda that holds the arguments of one effects section and, when invoked with a
 * composer, forwards them to StudioEditorHelpers.EffectsSection. The kind passed to the
 * constructor is stored and picks a branch in both the constructor and invoke. Every branch stores
 * or forwards the same values, so the result does not depend on kind.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

public final class StudioSectionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final List items;
    public final kotlin.jvm.internal.Lambda content;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int flags;

    /**
     * The int argument before flags is not stored.
     */
    public StudioSectionContent(String title, List items, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function1 onClick, int unused, int flags, int kind) {
        super(2);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.title = title;
                this.items = items;
                // content must be a kotlin.jvm.internal.Lambda, since it is cast when stored.
                this.content = (kotlin.jvm.internal.Lambda) content;
                this.onClick = onClick;
                this.flags = flags;
                break;
            default:
                this.title = title;
                this.items = items;
                this.content = (kotlin.jvm.internal.Lambda) content;
                this.onClick = onClick;
                this.flags = flags;
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // The caller's change flags are unboxed but not used. A fixed value run through
                // updateChangedFlags is passed instead, so the section always gets the same change
                // state.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                kotlin.jvm.internal.Lambda content = this.content;
                List items = this.items;
                // content was stored as a Lambda and is cast back to Function1 here. flags is
                // passed through unchanged as the last argument.
                StudioEditorHelpers.EffectsSection(this.title, items, (kotlin.jvm.functions.Function1) content, this.onClick, composer, changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                kotlin.jvm.internal.Lambda content = this.content;
                List items = this.items;
                StudioEditorHelpers.EffectsSection(this.title, items, (kotlin.jvm.functions.Function1) content, this.onClick, composer, changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
