// Kinds/members of ComposeContentInvoker that no file of the program constructs or calls, moved verbatim; left out of
// the build (README): the constructors of kinds 1, 2 and 3 and their branches (the studio artwork section, the
// catalog's filter button x8.a_2 and a popup). Only kind 0 (WidgetBrowserComponents' filter panel) is built.
package app.catalog;

import com.cyvinix.one4widgets.studio.ArtworkChangeApplier;
import com.cyvinix.one4widgets.studio.ArtworkSection;
import com.cyvinix.one4widgets.studio.StudioNode;

final class ComposeContentInvokerUncalled {
    /**
     * For kind 1, changed is the value that gets bit 1 set, and flags is passed through unchanged.
     */
    public ComposeContentInvoker(StudioNode node, kotlin.jvm.functions.Function1 extra, kotlin.jvm.functions.Function1 action, ArtworkSection section, int changed, int flags) {
        super(2);
        this.kind = 1;
        this.target = node;
        this.extra = extra;
        this.action = action;
        this.section = section;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 3 stores onDismiss in section and properties in extra, which is the order invoke reads
     * them back for f1.i_2.a.
     */
    public ComposeContentInvoker(f1.u_2 positionProvider, kotlin.jvm.functions.Function0 onDismiss, f1.v_2 properties, androidx.compose.runtime.internal.ComposableLambda content, int changed, int flags) {
        super(2);
        this.kind = 3;
        this.target = positionProvider;
        this.section = onDismiss;
        this.extra = properties;
        this.action = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 2 keeps the value in changed, so the bit-1 update is applied to flags instead.
     */
    public ComposeContentInvoker(String label, int value, kotlin.jvm.functions.Function0 onClick, i0.q_2 modifier, v0.e_2 decoration, int flags) {
        super(2);
        this.kind = 2;
        this.extra = label;
        this.changed = value;
        this.section = onClick;
        this.target = modifier;
        this.action = decoration;
        this.flags = flags;
    }

            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArtworkChangeApplier.buildArtworkSection((StudioNode) this.target, (kotlin.jvm.functions.Function1) this.extra, (kotlin.jvm.functions.Function1) this.action, (ArtworkSection) this.section, composer, updatedFlags, this.flags);
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.section;
                x8.a_2.b((String) this.extra, this.changed, callback, (i0.q_2) this.target, (v0.e_2) this.action, composer, updatedFlags);
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.action;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.section;
                f1.i_2.a((f1.u_2) this.target, callback, (f1.v_2) this.extra, content, composer, updatedFlags, this.flags);
                return unit;
            }
}
