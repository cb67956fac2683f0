package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

/**
 * Composable lambda whose variant selects which label or icon is shown for the layer action.
 */
public final class LayerActionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final StudioNode $node;

    public LayerActionContent(StudioNode studioNode, int i9) {
        super(2);
        this.variant = i9;
        this.$node = studioNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i9 = this.variant;
        StudioNode studioNode = this.$node;
        switch (i9) {
            case 0:
                W.p_2 composer = (W.p_2) obj;
                // The skip path is taken only when flags & 11 equals exactly 2 and composer.x()
                // holds. Otherwise the label is emitted.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.K();
                } else {
                    // Variants 0, 3 and the default all show the rename label, chosen by whether
                    // the node is a group.
                    T.S2_2.b(R4.f_2.q0(studioNode.getKind() == NodeKind.GROUP ? R.string.studio_rename_group : R.string.studio_rename_layer, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                W.p_2 composer2 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    // Variants 1 and 4 are identical. The unlock label is shown while the node is
                    // locked.
                    T.S2_2.b(R4.f_2.q0(studioNode.getLocked() ? R.string.studio_unlock_layer : R.string.studio_lock, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                W.p_2 composer3 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.x()) {
                    composer3.K();
                } else {
                    // The hide label is shown while the node is visible, the show label otherwise.
                    T.S2_2.b(R4.f_2.q0(studioNode.getVisible() ? R.string.studio_hide : R.string.studio_show, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                W.p_2 composer4 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.x()) {
                    composer4.K();
                } else {
                    T.S2_2.b(R4.f_2.q0(studioNode.getKind() == NodeKind.GROUP ? R.string.studio_rename_group : R.string.studio_rename_layer, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                W.p_2 composer5 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.x()) {
                    composer5.K();
                } else {
                    T.S2_2.b(R4.f_2.q0(studioNode.getLocked() ? R.string.studio_unlock_layer : R.string.studio_lock, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                W.p_2 composer6 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.x()) {
                    composer6.K();
                } else {
                    // Variant 5 draws an icon rather than text, chosen by the locked state.
                    T.q0_2.a(studioNode.getLocked() ? g6.u0_2.r() : c8.a_2.z(), null, null, 0L, composer6, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            default:
                W.p_2 composer7 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer7.x()) {
                    composer7.K();
                } else {
                    // Variants 6 and above land here and use captionText rather than plain text.
                    StudioControls.captionText(R4.f_2.q0(studioNode.getKind() == NodeKind.GROUP ? R.string.studio_rename_group : R.string.studio_rename_layer, composer7), null, false, 20, true, composer7, 27648, 6);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
