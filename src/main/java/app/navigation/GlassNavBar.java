package app.navigation;

import B.l0_2;
import B.n0_2;

import S6.MainActivityIntCallback;

import T.q0_2;

import androidx.compose.runtime.State;
import W.f0_2;
import W.j0_2;
import W.l_2;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.BorderModifierNodeElement;

import g6.u0_2;

import i0.n_2;
import i0.q_2;

import i3.s_2;

import i8.D_2;

import java.util.Iterator;
import java.util.List;

import p0.E_2;
import p0.L_2;

import u.B_2;
import u.o_2;
import u.t_2;
import u.v_2;
import u.z_2;

import v.T_2;
import v.t0_2;

/**
 * Floating navigation bar. It is a row of fixed height, bounded by barWidth, with one pill per
 * item.
 */
public abstract class GlassNavBar {
    public static final float rowHeight;
    public static final float padding;
    public static final float barWidth;
    public static final float itemWidth;

    static {
        // rowHeight sets the bar height and padding the inset inside the border. barWidth is the
        // width bound and itemWidth the fixed size of unselected items.
        rowHeight = 64;
        padding = 6;
        barWidth = 380;
        itemWidth = 58;
    }

    /**
     * A selectedIndex that matches no position, such as -1, leaves every item unselected. A NaN
     * selectedItemMaxWidth leaves the selected pill without an upper width bound.
     */
    public static final void NavItems(List list, int selectedIndex, MainActivityIntCallback onItemClick, float selectedItemMaxWidth, Composer composer, int changed) {
        composer = composer.startRestartGroup(296851318);
        q_2 modifier = n_2.a;
        composer.startReplaceGroup(2095352691);
        // All theme colours come from the palette provided through AppTheme.localPalette, switched
        // on isDark.
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        long barColor = L_2.d(palette.isDark ? 4280690218L : 4294111989L);
        boolean dark = palette.isDark;
        long indicatorColor = L_2.d(dark ? 4282137665L : 4294967295L);
        long borderStartBase;
        float borderStartAlpha;
        // The border gradient keeps the same base for both ends and changes only alpha. Dark goes
        // 0.15 to 0.05 and light goes 0.85 to 0.35, so the edge is fainter in dark mode.
        if (dark) {
            borderStartBase = p0.u_2.c;
            borderStartAlpha = 0.15F;
        } else {
            borderStartBase = p0.u_2.c;
            borderStartAlpha = 0.85F;
        }
        long borderStart = p0.u_2.b(borderStartAlpha, borderStartBase);
        long borderEndBase;
        float borderEndAlpha;
        if (dark) {
            borderEndBase = p0.u_2.c;
            borderEndAlpha = 0.05F;
        } else {
            borderEndBase = p0.u_2.c;
            borderEndAlpha = 0.35F;
        }
        long borderEnd = p0.u_2.b(borderEndAlpha, borderEndBase);
        // One colour tints both the icons and the animated labels.
        long contentColor = dark ? p0.u_2.c : L_2.d(4279308564L);
        q_2 sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.m(modifier,
                0.0F, 0.0F, 0.0F, 8, 7), 0.0F, barWidth, 1)), rowHeight);
        H.d_2 shadowShape = H.e_2.a();
        long shadowBase = p0.u_2.b;
        q_2 clipped = s_2.e(D_2.K(sized, 18, shadowShape, p0.u_2.b(0.5F, shadowBase), p0.u_2.b(0.5F, shadowBase), 4), H.e_2.a());
        i6.a_2 rectangleShape = L_2.a;
        q_2 withBackground = androidx.compose.foundation.a_2.b(clipped, barColor, rectangleShape);
        float borderWidth = 1;
        E_2 borderBrush = i3.c_2.f(i8.n_2.k0(new p0.u_2[]{new p0.u_2(borderStart), new p0.u_2(borderEnd)}));
        H.d_2 borderShape = H.e_2.a();
        q_2 barModifier = androidx.compose.foundation.layout.a_2.i(withBackground.c(new BorderModifierNodeElement(borderWidth, borderBrush, borderShape)), padding);
        B.f_2 arrangement = B.i_2.g(2);
        i0.h_2 verticalAlignment = i0.b_2.w;
        n0_2 rowPolicy = l0_2.b(arrangement, verticalAlignment, composer, 54);
        int compositeKey = composer.getCompoundKeyHash();
        f0_2 localMap = composer.getCurrentCompositionLocalMap();
        q_2 materializedBar = i0.a_2.c(composer, barModifier);
        G0.k.a.getClass();
        G0.i_2 nodeFactory = G0.j.b;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        W.d_2.W(composer, rowPolicy, G0.j.f);
        W.d_2.W(composer, localMap, G0.j.e);
        G0.h_2 setCompositeKey = G0.j.g;
        // Same key rule as for the item nodes below: write only for a new node or a changed key.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
            k1.f_2.x(compositeKey, composer, compositeKey, setCompositeKey);
        }
        W.d_2.W(composer, materializedBar, G0.j.d);
        composer.startReplaceGroup(-736097459);
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Guards against the index wrapping negative. If p0 returns, throw null raises a
            // NullPointerException.
            if (index < 0) {
                i8.n_2.p0();
                throw null;
            }
            GlassNavItem item = (GlassNavItem) next;
            boolean selected = index == selectedIndex;
            // The pill colour animates between indicatorColor and p0.u_2.f whenever selection
            // moves. Each slot keeps its own animation state.
            State animatedIndicator = z_2.a(selected ? indicatorColor : p0.u_2.f, v.e_2.l(5, null), "indicator", composer, 432, 8);
            // Width rule for each item. Selected with a finite max is bounded by
            // selectedItemMaxWidth. Selected with NaN is unbounded. Unselected is fixed at
            // itemWidth.
            q_2 indicatorModifier = androidx.compose.foundation.a_2.b(s_2.e((selected && !b1.e_2.a(selectedItemMaxWidth, Float.NaN)
                    ? androidx.compose.foundation.layout.c_2.o(modifier, 0.0F, selectedItemMaxWidth, 1)
                    : selected ? modifier : androidx.compose.foundation.layout.c_2.n(modifier, itemWidth))
                    .c(androidx.compose.foundation.layout.c_2.b), H.e_2.a()), ((p0.u_2) animatedIndicator.getValue()).a, rectangleShape);
            q_2 outlineModifier;
            // Only the selected pill gets an outline: base c at 0.1 in dark mode, base b at 0.06
            // in light mode.
            if (selected) {
                long outlineBase;
                float outlineAlpha;
                if (dark) {
                    outlineBase = p0.u_2.c;
                    outlineAlpha = 0.1F;
                } else {
                    outlineBase = p0.u_2.b;
                    outlineAlpha = 0.06F;
                }
                outlineModifier = u0_2.f(modifier, borderWidth, p0.u_2.b(outlineAlpha, outlineBase), H.e_2.a());
            } else {
                outlineModifier = modifier;
            }
            q_2 itemModifier = indicatorModifier.c(outlineModifier);
            composer.startReplaceGroup(1360121392);
            // The interaction source is created once per item slot and reused on every
            // recomposition.
            Object cachedSource = composer.rememberedValue();
            P empty = l_2.a;
            if (cachedSource == empty) {
                cachedSource = new A.k();
                composer.updateRememberedValue(cachedSource);
            }
            A.k interactionSource = (A.k) cachedSource;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1360125148);
            // The click lambda is rebuilt when the callback or index changes, so each item always
            // reports its own current index.
            boolean clickChanged = composer.changed(onItemClick) | composer.changed(index);
            Object cachedClick = composer.rememberedValue();
            if (clickChanged || cachedClick == empty) {
                cachedClick = new M.u_2(onItemClick, index, 8);
                composer.updateRememberedValue(cachedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
            composer.endReplaceGroup();
            // Selected items get an inset of 12 and unselected items 0, leaving room for the label
            // next to the icon.
            q_2 clickableModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.d(itemModifier, interactionSource, null, false,
                    null, onClick, 28), selected ? (float) 12 : 0, 0.0F, 2);
            composer.startReplaceGroup(1360129868);
            boolean itemChanged = composer.changed(item);
            Object cachedSemantics = composer.rememberedValue();
            // The semantics block is rebuilt only when the item itself changes.
            if (itemChanged || cachedSemantics == empty) {
                cachedSemantics = new Z6.a_2(item, 1);
                composer.updateRememberedValue(cachedSemantics);
            }
            kotlin.jvm.functions.Function1 semanticsBlock = (kotlin.jvm.functions.Function1) cachedSemantics;
            composer.endReplaceGroup();
            q_2 itemContentModifier = N0.k.a(clickableModifier, false, semanticsBlock);
            n0_2 itemPolicy = l0_2.b(B.i_2.d, verticalAlignment, composer, 54);
            int itemKey = composer.getCompoundKeyHash();
            f0_2 itemLocalMap = composer.getCurrentCompositionLocalMap();
            q_2 materializedItem = i0.a_2.c(composer, itemContentModifier);
            G0.k.a.getClass();
            G0.i_2 itemNodeFactory = G0.j.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(itemNodeFactory);
            } else {
                composer.useNode();
            }
            W.d_2.W(composer, itemPolicy, G0.j.f);
            W.d_2.W(composer, itemLocalMap, G0.j.e);
            G0.h_2 setItemKey = G0.j.g;
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(itemKey))) {
                k1.f_2.x(itemKey, composer, itemKey, setItemKey);
            }
            W.d_2.W(composer, materializedItem, G0.j.d);
            // Icon box is 24. The active icon is used only while selected.
            q0_2.a(selected ? item.activeIcon : item.icon, null, androidx.compose.foundation.layout.c_2.j(modifier, 24), contentColor, composer, 432, 0);
            // Label enters by fading in while expanding, and leaves by fading out while shrinking
            t_2 fadeIn = o_2.a();
            Object unusedEnterDefault = t0_2.a;
            long expandSize = D_2.d(1, 1);
            T_2 expandSpec = v.e_2.l(1, new b1.j(expandSize));
            // 0xb is binary 1011, and 1011 & 0100 is 0, so this is false. The same holds for
            // shrinkClip.
            boolean expandClip = (0xb & 4) != 0;
            i0.g_2 expandFrom = i0.b_2.A;
            // The second test compares the value with itself. The result is i0.b_2.p if A equals y
            // and i0.b_2.r otherwise; q is never chosen. The same holds for shrinkAlignment.
            i0.i_2 expandAlignment = expandFrom.equals(i0.b_2.y) ? i0.b_2.p : expandFrom.equals(expandFrom) ? i0.b_2.r : i0.b_2.q;
            u.f_2 initialSize = new u.f_2(1, 3);
            t_2 enterTransition = fadeIn.a(new t_2(new B_2(null, new u.j(expandAlignment, initialSize, expandSpec, expandClip), null, 59)));
            T_2 fadeOutSpec = v.e_2.l(5, null);
            u.u_2 fadeOut = new u.u_2(new B_2(new v_2(fadeOutSpec), null, null, 62));
            Object unusedExitDefault = t0_2.a;
            long shrinkSize = D_2.d(1, 1);
            T_2 shrinkSpec = v.e_2.l(1, new b1.j(shrinkSize));
            boolean shrinkClip = (0xb & 4) != 0;
            i0.g_2 shrinkTowards = i0.b_2.A;
            i0.i_2 shrinkAlignment = shrinkTowards.equals(i0.b_2.y) ? i0.b_2.p : shrinkTowards.equals(shrinkTowards) ? i0.b_2.r : i0.b_2.q;
            u.f_2 targetSize = new u.f_2(1, 4);
            // Visibility follows selected, so at most one label is shown at a time. It fades and
            // expands in, and fades and shrinks out.
            androidx.compose.animation.a_2.b(selected, null, enterTransition,
                    fadeOut.a(new u.u_2(new B_2(null, new u.j(shrinkAlignment, targetSize, shrinkSpec, shrinkClip), null, 59))), null,
                    e0.f_2.b(1750979315, new NavLabelContent(item, contentColor), composer), composer, 1600518);
            // Ends the item node started for this iteration.
            composer.endNode();
            index = nextIndex;
        }
        // The first end closes the group opened before the loop; the second closes the bar node.
        // Keep this order.
        composer.endReplaceGroup();
        composer.endNode();
        // Stores a replay of this call with the same arguments for later recomposition.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavItemsContent(list, selectedIndex, onItemClick, selectedItemMaxWidth, changed));
        }
    }
}
