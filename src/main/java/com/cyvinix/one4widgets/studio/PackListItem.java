package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the packs section. First comes a header row with an import action. Below it is a card for
 * the selected pack, or an empty-state card when the pack list is empty.
 */
public final class PackListItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Context context;
    public final d7.g_2 theme;
    public final androidx.compose.runtime.MutableState projectState;
    public final androidx.compose.runtime.MutableState pageState;
    public final L8.e_2 nodeState;
    public final androidx.compose.runtime.MutableState showImport;
    public final androidx.compose.runtime.MutableState packs;
    public final kotlin.jvm.functions.Function1 onImport;
    public final d.h_2 importLauncher;
    public final androidx.compose.runtime.MutableState selectedId;
    public final androidx.compose.runtime.MutableState onOpen;
    public final String copyTarget;
    public final androidx.compose.runtime.MutableState copyState;
    public final androidx.compose.runtime.MutableState copyFlag;
    public final androidx.compose.runtime.MutableState openState;
    public final androidx.compose.runtime.MutableState launchState;

    public PackListItem(d7.g_2 theme,
                        Context context,
                        androidx.compose.runtime.MutableState projectState,
                        androidx.compose.runtime.MutableState pageState,
                        L8.e_2 nodeState, androidx.compose.runtime.MutableState showImport, androidx.compose.runtime.MutableState packs, kotlin.jvm.functions.Function1 onImport, d.h_2 importLauncher, androidx.compose.runtime.MutableState selectedId, androidx.compose.runtime.MutableState onOpen, String copyTarget, androidx.compose.runtime.MutableState copyState, androidx.compose.runtime.MutableState copyFlag, androidx.compose.runtime.MutableState openState, androidx.compose.runtime.MutableState launchState) {
        super(3);
        this.theme = theme;
        this.context = context;
        this.projectState = projectState;
        this.pageState = pageState;
        this.nodeState = nodeState;
        this.showImport = showImport;
        this.packs = packs;
        this.onImport = onImport;
        this.importLauncher = importLauncher;
        this.selectedId = selectedId;
        this.onOpen = onOpen;
        this.copyTarget = copyTarget;
        this.copyState = copyState;
        this.copyFlag = copyFlag;
        this.openState = openState;
        this.launchState = launchState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        D.l_2 itemScope = (D.l_2) first;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
        int changed = ((Number) third).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((changed & 81) == 16 && composer.x()) {
            composer.K();
        } else {
            // This spacing of 10 is shared by the outer column and both cards. The info column
            // uses 3.
            float spacing = 10;
            B.f_2 columnArrangement = B.i_2.g(spacing);
            i0.n_2 modifier = androidx.compose.ui.Modifier.Companion;
            i0.g_2 horizontalAlignment = i0.b_2.y;
            B.y_2 columnPolicy = B.w_2.a(columnArrangement, horizontalAlignment, composer, 6);
            int columnHash = composer.P_2;
            W.f0_2 columnLocals = composer.m();
            androidx.compose.ui.Modifier columnModifier = i0.a_2.c(composer, modifier);
            G0.k.a.getClass();
            G0.i_2 constructor = G0.j.b;
            // composer.O chooses between composer.l(constructor) and composer.d0(). Both paths
            // then run the same setters, so new and reused nodes get the same policy, locals, hash
            // and modifier.
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }

            G0.h_2 setPolicy = G0.j.f;
            W.d_2.W(composer, columnPolicy, setPolicy);
            G0.h_2 setLocals = G0.j.e;
            W.d_2.W(composer, columnLocals, setLocals);
            G0.h_2 setHash = G0.j.g;
            // The hash is written only when composer.O is true or the stored value differs from
            // columnHash.
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), columnHash)) {
                k1.f_2.x(columnHash, composer, columnHash, setHash);
            }

            G0.h_2 setModifier = G0.j.d;
            W.d_2.W(composer, columnModifier, setModifier);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            i0.h_2 verticalAlignment = i0.b_2.w;
            B.n0_2 rowPolicy = B.l0_2.b(B.i_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P_2;
            W.f0_2 rowLocals = composer.m();
            androidx.compose.ui.Modifier rowModifier = i0.a_2.c(composer, fillWidth);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }

            W.d_2.W(composer, rowPolicy, setPolicy);
            W.d_2.W(composer, rowLocals, setLocals);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), rowHash)) {
                k1.f_2.x(rowHash, composer, rowHash, setHash);
            }

            W.d_2.W(composer, rowModifier, setModifier);
            B.p0_2 rowScope = B.p0_2.a;
            StudioControls.captionText(R4.f_2.q0(R.string.studio_pack_originals, composer), rowScope.a(1.0F), false, 18, true, composer, 27648, 4);
            b8.e_2 importAction = new b8.e_2(this.context, this.projectState, this.pageState, this.nodeState, this.showImport, 3);
            // Import is disabled while showImport holds true. The copy and pick buttons below are
            // disabled by the same flag.
            boolean importEnabled = !FormulaUtils.readBoolean(this.showImport);
            T.A0_2.e(importAction, null, importEnabled, null, e0.f_2.b(1484935746, new V6.t_2(this.theme, 12), composer), composer, 196608, 26);
            // Each composer.U() for a layout is matched by a later composer.p(true). This one
            // pairs with the header row's.
            composer.p(true);
            boolean empty = ((List) this.packs.getValue()).isEmpty();
            long cardColor = this.theme.b;
            if (!empty) {
                composer.Q(1975679202);
                composer.Q(1033561130);
                // The selector row is omitted when there is exactly one pack.
                if (((List) this.packs.getValue()).size() > 1) {
                    StudioControls.bleedRow(20, null, 0.0F, 0.0F, e0.f_2.b(-1475965607, new I.v0_2(this.packs, 7, this.selectedId), composer), composer, 24582, 14);
                }

                composer.p(false);
                // Takes the first pack whose collection id equals selectedId. If none matches, no
                // card is drawn, even though the list is non-empty.
                Iterator iterator = ((List) this.packs.getValue()).iterator();
                Object found;

                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((InstalledPack) found).manifest.getCollection().getId(), (String) this.selectedId.getValue())) {
                        break;
                    }
                }

                InstalledPack pack = (InstalledPack) found;
                if (pack != null) {
                    StudioCollection collection = pack.manifest.getCollection();
                    androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.a_2.i(StudioControls.cardModifier(androidx.compose.foundation.layout.c_2.a, cardColor), 16);
                    B.y_2 cardPolicy = B.w_2.a(B.i_2.g(spacing), horizontalAlignment, composer, 6);
                    int cardHash = composer.P_2;
                    W.f0_2 cardLocals = composer.m();
                    androidx.compose.ui.Modifier cardMaterialized = i0.a_2.c(composer, cardModifier);
                    G0.k.a.getClass();
                    G0.i_2 cardConstructor = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(cardConstructor);
                    } else {
                        composer.d0();
                    }

                    G0.h_2 cardSetPolicy = G0.j.f;
                    W.d_2.W(composer, cardPolicy, cardSetPolicy);
                    G0.h_2 cardSetLocals = G0.j.e;
                    W.d_2.W(composer, cardLocals, cardSetLocals);
                    G0.h_2 cardSetHash = G0.j.g;
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), cardHash)) {
                        k1.f_2.x(cardHash, composer, cardHash, cardSetHash);
                    }

                    G0.h_2 cardSetModifier = G0.j.d;
                    W.d_2.W(composer, cardMaterialized, cardSetModifier);
                    B.n0_2 headerPolicy = B.l0_2.b(B.i_2.a, verticalAlignment, composer, 48);
                    int headerHash = composer.P_2;
                    W.f0_2 headerLocals = composer.m();
                    androidx.compose.ui.Modifier headerModifier = i0.a_2.c(composer, modifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(cardConstructor);
                    } else {
                        composer.d0();
                    }

                    W.d_2.W(composer, headerPolicy, cardSetPolicy);
                    W.d_2.W(composer, headerLocals, cardSetLocals);
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), headerHash)) {
                        k1.f_2.x(headerHash, composer, headerHash, cardSetHash);
                    }

                    W.d_2.W(composer, headerModifier, cardSetModifier);
                    T.q0_2.a(F5.y_2.w(), null, androidx.compose.foundation.layout.c_2.j(modifier, 28), this.theme.h, composer, 432, 0);
                    B.b_2.b(composer, androidx.compose.foundation.layout.c_2.n(modifier, 12));
                    androidx.compose.ui.Modifier infoWeight = rowScope.a(1.0F);
                    B.y_2 infoPolicy = B.w_2.a(B.i_2.g(3), horizontalAlignment, composer, 6);
                    int infoHash = composer.P_2;
                    W.f0_2 infoLocals = composer.m();
                    androidx.compose.ui.Modifier infoModifier = i0.a_2.c(composer, infoWeight);
                    composer.U();
                    if (composer.O) {
                        composer.l(cardConstructor);
                    } else {
                        composer.d0();
                    }

                    W.d_2.W(composer, infoPolicy, cardSetPolicy);
                    W.d_2.W(composer, infoLocals, cardSetLocals);
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), infoHash)) {
                        k1.f_2.x(infoHash, composer, infoHash, cardSetHash);
                    }

                    W.d_2.W(composer, infoModifier, cardSetModifier);
                    StudioControls.captionText(collection.getTitle(), null, false, 15, true, composer, 27648, 6);
                    // Author and version entries for which kotlin.text.StringsKt.isBlank is true are dropped. The rest
                    // go to joinToString with the separator " · ".
                    Iterable details = kotlin.collections.CollectionsKt.listOf(new String[]{collection.getAuthor(), collection.getVersionName()});
                    ArrayList nonBlank = new ArrayList<>();

                    for (Object detail : details) {
                        if (!kotlin.text.StringsKt.isBlank((String) detail)) {
                            nonBlank.add(detail);
                        }
                    }

                    StudioControls.captionText(kotlin.collections.CollectionsKt.joinToString(nonBlank, " \u00b7 ", "", "", -1, "...", null), null, true, 11, false, composer, 3456, 18);
                    composer.p(true);
                    T.A0_2.e(new V6.l_2(pack, 18, this.onOpen), null, false, null, e0.f_2.b(-1953307056, new V6.t_2(this.theme, 13), composer), composer, 196608, 30);
                    composer.p(true);
                    composer.Q(2097020500);
                    // The description line is skipped under the same kotlin.text.StringsKt.isBlank test used for the
                    // details.
                    if (!kotlin.text.StringsKt.isBlank(collection.getDescription())) {
                        StudioControls.captionText(collection.getDescription(), null, true, 12, false, composer, 3456, 18);
                    }

                    composer.p(false);
                    StudioControls.captionText(R4.f_2.q0(R.string.studio_pack_copy_hint, composer), null, true, 11, false, composer, 3456, 18);
                    String copyLabel = R4.f_2.q0(R.string.studio_pack_project_copy, composer);
                    FillElement buttonWidth = androidx.compose.foundation.layout.c_2.a;
                    boolean copyEnabled = !(Boolean) this.showImport.getValue();
                    // The save action receives copyTarget and every shared state holder that the
                    // other actions also touch.
                    StudioSaveAction saveAction = new StudioSaveAction(this.context, pack, this.copyTarget, this.copyState, this.copyFlag, this.openState, this.launchState, this.pageState, this.nodeState, this.showImport, this.projectState);
                    StudioControls.actionButton(copyLabel, buttonWidth, true, copyEnabled, saveAction, composer, 432, 0);
                    String homeSetup = collection.getHomeSetup();
                    // homeSetup is cleared under the same test, so the home-pack button appears
                    // only for a value that fails it.
                    if (kotlin.text.StringsKt.isBlank(homeSetup)) {
                        homeSetup = null;
                    }

                    composer.Q(2097052881);
                    if (homeSetup != null) {
                        HealthBindingAction homeAction = new HealthBindingAction(0, this.context, homeSetup);
                        StudioControls.actionButton(R4.f_2.q0(R.string.studio_home_pack_open, composer), buttonWidth, false, false, homeAction, composer, 48, 12);
                    }

                    composer.p(false);
                    composer.p(true);
                }

                // Closes the composer.Q(1975679202) group. It runs whether or not a matching pack
                // was found.
                composer.p(false);
            } else {
                composer.Q(1033536339);
                androidx.compose.ui.Modifier emptyCard = androidx.compose.foundation.layout.a_2.i(StudioControls.cardModifier(fillWidth, cardColor), 20);
                B.y_2 emptyPolicy = B.w_2.a(B.i_2.g(spacing), horizontalAlignment, composer, 6);
                int emptyHash = composer.P_2;
                W.f0_2 emptyLocals = composer.m();
                androidx.compose.ui.Modifier emptyModifier = i0.a_2.c(composer, emptyCard);
                composer.U();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.d0();
                }

                W.d_2.W(composer, emptyPolicy, setPolicy);
                W.d_2.W(composer, emptyLocals, setLocals);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), emptyHash)) {
                    k1.f_2.x(emptyHash, composer, emptyHash, setHash);
                }

                W.d_2.W(composer, emptyModifier, setModifier);
                T.q0_2.a(F5.y_2.w(), null, androidx.compose.foundation.layout.c_2.j(modifier, 28), this.theme.h, composer, 432, 0);
                StudioControls.captionText(R4.f_2.q0(R.string.studio_packs, composer), null, false, 14, true, composer, 27648, 6);
                StudioControls.captionText(R4.f_2.q0(R.string.studio_pack_empty, composer), null, true, 12, false, composer, 3456, 18);
                composer.Q(1813513747);
                // The pick button appears only when onImport is null. When a callback is supplied,
                // the empty card shows text only.
                if (this.onImport == null) {
                    String importLabel = R4.f_2.q0(R.string.studio_pack_import, composer);
                    boolean pickEnabled = !(Boolean) this.showImport.getValue();
                    ImportPickLauncher pickLauncher = new ImportPickLauncher(this.importLauncher, 0);
                    StudioControls.actionButton(importLabel, fillWidth, false, pickEnabled, pickLauncher, composer, 48, 4);
                }

                composer.p(false);
                composer.p(true);
                // Closes the composer.Q(1033536339) group, after p(true) has closed the empty
                // card's column.
                composer.p(false);
            }

            // Closes the outer column opened at the top.
            composer.p(true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
