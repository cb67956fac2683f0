// Kind 1 of ComposeContentInvoker, which no file of the program constructs, moved verbatim with its constructor; left
// out of the build (README): the studio artwork section, ArtworkChangeApplier.buildArtworkSection, a composable that no
// file holds and whose content its call does not show. Kinds 2 (the catalog's filter button) and 3 (a popup) are back.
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

            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArtworkChangeApplier.buildArtworkSection((StudioNode) this.target, (kotlin.jvm.functions.Function1) this.extra, (kotlin.jvm.functions.Function1) this.action, (ArtworkSection) this.section, composer, updatedFlags, this.flags);
                return unit;
            }
}
