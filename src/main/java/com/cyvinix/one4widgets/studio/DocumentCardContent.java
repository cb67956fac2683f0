package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;

/**
 * Item content for one entry of documents, called with the item scope, the item index, the
 * composer and the change flags.
 */
public final class DocumentCardContent extends kotlin.jvm.internal.Lambda implements u8.g_2 {
    public final ArrayList documents;
    public final d7.g_2 theme;
    public final kotlin.jvm.functions.Function1 onCopy;
    public final Context context;
    public final L8.e_2 state;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState sizeState;

    public DocumentCardContent(ArrayList documents, d7.g_2 theme, kotlin.jvm.functions.Function1 onCopy, Context context, L8.e_2 state, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState sizeState) {
        super(4);
        this.documents = documents;
        this.theme = theme;
        this.onCopy = onCopy;
        this.context = context;
        this.state = state;
        this.titleState = titleState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        D.l_2 itemScope = (D.l_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        W.p_2 composer = (W.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 1–2 of dirty track the scope and bits 4–5 track the index; each is probed only when
        // the caller left those bits unset.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(itemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // The body is skipped only when neither scope nor index is marked changed (146 under mask
        // 147) and the composer agrees.
        if ((dirty & 147) == 146 && composer.x()) {
            composer.K();
        } else {
            // index must lie within documents, or get throws.
            WidgetDocument document = (WidgetDocument) this.documents.get(index);
            composer.Q(-1242154010);
            i0.n_2 companion = androidx.compose.ui.Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            androidx.compose.ui.Modifier cardModifier = StudioControls.cardModifier(fillElement, this.theme.b);
            // The same 12 serves as the card padding and as the gap below the preview.
            float spacing = 12;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(cardModifier, spacing);
            B.y_2 columnPolicy = B.w_2.a(B.i_2.c, i0.b_2.y, composer, 0);
            int compositeKey = composer.P_2;
            W.f0_2 localMap = composer.m();
            androidx.compose.ui.Modifier materialized = i0.a_2.c(composer, paddedModifier);
            G0.k.a.getClass();
            G0.i_2 nodeFactory = G0.j.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            W.d_2.W(composer, columnPolicy, G0.j.f);
            W.d_2.W(composer, localMap, G0.j.e);
            G0.h_2 setCompositeKey = G0.j.g;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), compositeKey)) {
                k1.f_2.x(compositeKey, composer, compositeKey, setCompositeKey);
            }
            W.d_2.W(composer, materialized, G0.j.d);
            // The preview fills the width at a fixed height of 118.
            StudioPanels.DocumentPreview(document, androidx.compose.foundation.layout.c_2.c(fillElement, 118), composer, 56);
            B.b_2.b(composer, androidx.compose.foundation.layout.c_2.c(companion, spacing));
            StudioControls.captionText(document.getTitle(), null, false, 13, true, composer, 27648, 6);
            // The canvas size is passed with 'x' and char 215, the multiplication sign.
            StudioControls.captionText(D8.u_2.l0(document.getCanvas().getSize(), 'x', (char) 215), null, true, 11, false, composer, 3456, 18);
            String copyLabel = R4.f_2.q0(R.string.studio_pack_copy, composer);
            L8.e_2 state = this.state;
            androidx.compose.runtime.MutableState titleState = this.titleState;
            androidx.compose.runtime.MutableState sizeState = this.sizeState;
            kotlin.jvm.functions.Function1 onCopy = this.onCopy;
            Context context = this.context;
            // The copy action captures the document and every field except theme.
            StudioControls.actionButton(copyLabel, fillElement, false, false, new StudioDocumentAction(document, onCopy, context, state, titleState, sizeState, 3), composer, 48, 12);
            composer.p(true);
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
