/*
 * Content lambda that emits one filter chip for each size that TextStyling.sizesFor lists for the
 * style's font, in list order. A chip is shown selected when its size equals index. Clicking a
 * chip runs a StudioTabAction that carries that size, the editor model, the node and the style.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.Composer;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.cyvinix.one4widgets.studio.StudioTabAction;
import labels.ResourceLabel;

public final class StudioStripContent2 extends Lambda implements Function3 {
    public final StudioStyle style;
    public final int index;
    public final StudioEditorViewModel state;
    public final StudioNode node;

    public StudioStripContent2(int i, StudioEditorViewModel studioEditorViewModel, StudioNode studioNode, StudioStyle studioStyle) {
        super(3);
        this.style = studioStyle;
        this.index = i;
        this.state = studioEditorViewModel;
        this.node = studioNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the changed bits masked with 81 equal 16 and the composer is skipping, the chips
        // are left as they are.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            TextStyling textStyling = TextStyling.instance;
            StudioStyle studioStyle = this.style;
            // If sizesFor returns an empty list, no chips are emitted.
            Iterator it = TextStyling.sizesFor(studioStyle.getFont()).iterator();
            while (it.hasNext()) {
                int i = ((Number) it.next()).intValue();
                // For example, with index 14 and sizes [12, 14, 16], only the middle chip is
                // selected. If index is not in the list, none is selected. Each chip's label comes
                // from a ResourceLabel built from its size.
                androidx.compose.material3.ChipKt.FilterChip(this.index == i, new StudioTabAction(i, this.state, this.node, studioStyle), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1644362298, true, new ResourceLabel(i, 12), composer, 54), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
