/*
 * Composable content slots for one StudioNode, chosen by caseId. Cases 0 and 1 take an Anchor and
 * return its label text from NodeAnchorLabels.anchorLabel, wrapped in a replace group whose key
 * differs per case. Cases 2 and above draw the node's name as the content of a TextButton row and
 * return Unit.
 */
package com.cyvinix.one4widgets.studio;

public final class NodeButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int caseId;
    public final StudioNode node;

    /**
     * super(3) records the arity, and caseId is fixed here to pick the branch of invoke.
     */
    public NodeButtonContent(StudioNode studioNode, int i) {
        super(3);
        this.caseId = i;
        this.node = studioNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String label;
        switch (this.caseId) {
            case 0: {
                Anchor anchor = (Anchor) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                ((Number) obj3).intValue();
                // A null anchor fails here, before any group is started, so the start and end of
                // the group stay paired.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "it");
                composer.startReplaceGroup(-1545702259);
                label = NodeAnchorLabels.anchorLabel(this.node, anchor, composer, 0);
                composer.endReplaceGroup();
                return label;
            }
            case 1: {
                Anchor anchor = (Anchor) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "it");
                composer.startReplaceGroup(2113461508);
                label = NodeAnchorLabels.anchorLabel(this.node, anchor, composer, 0);
                composer.endReplaceGroup();
                return label;
            }
            case 2: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // The content is skipped only when the masked flags equal 16 and the composer
                // allows skipping. For example, flags 16 give 16 & 81 = 16 and may skip, while
                // flags 17 give 17 and always redraw the name.
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(this.node.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // The default branch repeats case 2, so any caseId other than 0, 1 or 2 also draws the
            // node name.
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(this.node.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
