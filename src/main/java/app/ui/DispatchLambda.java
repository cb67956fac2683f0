package app.ui;

import app.widget.action.Arrangements;
import app.widget.action.ColumnLayout;
import app.widget.action.ColumnMeasurePolicy;
import app.widget.action.Spacers;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeProperties;
import node.UiNodes;

import app.navigation.AppPalette;
import app.navigation.AppTypography;

import app.widget.ui.SelectionEvent;

import app.catalog.TextComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.SnapshotStateFactory;

import app.widget3.WidgetUpdater;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

import nodeutil.CompositeKeys;

import resources.ComposeResources;

import androidx.compose.ui.text.TextStyle;

import dimension.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Several two-argument lambdas merged into one class; caseIndex selects the body that runs.
 */
public final class DispatchLambda extends Lambda implements Function2 {
    /**
     * The meaning of each capture depends on caseIndex. Every case casts them to its own types, so
     * a wrong type for the chosen case throws ClassCastException when invoked.
     */
    public final int caseIndex;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * caseIndex must match the capture types the chosen case expects. The constructor itself
     * checks nothing.
     */
    public DispatchLambda(int caseIndex, Object firstCapture, Object secondCapture, Object thirdCapture) {
        super(2);
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * The types of the two arguments and of the return value depend on the case. Composable cases
     * take a Composer and a changed mask and return Unit. Case 0 returns the column slots.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 8:
                {
                    Composer composer = (Composer) arg1;
                    // This group of cases tests the mask with 0xb instead of 3, but skips under
                    // the same two conditions.
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        Modifier padded = androidx.compose.foundation.layout.a_2.i(companion, 12);
                        ColumnMeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int compositeKeyHash = composer.compositeKeyHash;
                        CompositionLocalMap context = composer.getCurrentLocalMap();
                        Modifier modifierChain = ModifierMaterializer.materialize(composer, padded);
                        UiNodes.companion.getClass();
                        NodeFactory factory = UiNodeProperties.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SnapshotStateFactory.set(composer, policy, UiNodeProperties.setMeasurePolicy);
                        SnapshotStateFactory.set(composer, context, UiNodeProperties.setLocalMap);
                        NodeSetter setCompositeKeyHash = UiNodeProperties.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        SnapshotStateFactory.set(composer, modifierChain, UiNodeProperties.setModifier);
                        Object[] args = new Object[1];
                        SelectionEvent tab = (SelectionEvent) firstCapture;
                        ComposeResources.tabIcon(tab.previewRes,
                                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 76),
                                composer, 48);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(companion, 8));
                        Context context2 = (Context) secondCapture;
                        // The title needs the Context, so the Context capture must be present for
                        // this case.
                        String label = tab.getTitle(context2);
                        TextStyle labelStyle = TextStyle.copy(AppTypography.titleStyle, 0L, NumberUtils.sp(15), null, null, 0L, 0L, null, 16777213);
                        AppPalette palette = (AppPalette) thirdCapture;
                        TextComponents.text(label, null, palette.text, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 3120, 55290);
                        // The count is taken from the tab's widget list at composition time.
                        int size = tab.widgets.size();
                        String countText;
                        try {
                            Resources resources = context2.getResources();
                            args[0] = size;
                            // The count decides the plural form and is also the format argument.
                            countText = resources.getQuantityString(R.plurals.widget_count, size, args);
                            // A null string from getQuantityString also makes checkNotNull throw
                            // NullPointerException, so it ends up in the same fallback.
                            Intrinsics.checkNotNull(countText);
                        } catch (NullPointerException e) {
                            // The fallback shows the tab label, a middle dot and the raw count,
                            // without plural forms.
                            countText = context2.getString(R.string.tab_widgets) + " \u00b7 " + size;
                        }
                        TextStyle countStyle = AppTypography.captionStyle;
                        TextComponents.text(countText, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0,
                                65530);
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Class providerClass = (Class) arg1;
                    RemoteViews views = (RemoteViews) arg2;
                    Intrinsics.checkNotNullParameter(providerClass, "providerClass");
                    // Both arguments must be non-null. Otherwise the checks throw before any
                    // widget is touched.
                    Intrinsics.checkNotNullParameter(views, "views");
                    Context context = (Context) secondCapture;
                    ComponentName name = new ComponentName(context, providerClass);
                    // A failed update only ever clears the shared flag and never sets it back to
                    // true. Across many provider classes it therefore reports whether any update
                    // failed.
                    if (!WidgetUpdater.updateWidgets((AppWidgetManager) firstCapture, name, views)) {
                        ((Ref.BooleanRef) thirdCapture).element = false;
                    }
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("DispatchLambda kind " + caseIndex);
        }
    }
}
