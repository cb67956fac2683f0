/*
 * Runs one of several two-argument bodies chosen by caseIndex: Compose content bodies that take a
 * Composer and a changed-flags integer, and one widget callback that takes a provider class and
 * RemoteViews. The three captured objects are set once by a constructor and feed whichever body
 * runs. Their expected types depend on caseIndex, so a constructor's arguments must match the
 * index or the casts in invoke fail. Cases 1 and 8 can skip when the composer allows it, while
 * cases 2, 16 and 17 ignore the incoming flags and always make their call.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.navigation.ThemeValues;

import app.navigation.AppPalette;
import app.navigation.AppTypography;

import app.widget.ui.SelectionEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.widget.render.WidgetUpdater;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DataSnapshot;
import com.cyvinix.one4widgets.studio.FieldBinding;
import com.cyvinix.one4widgets.studio.InlineEditorKt;
import com.cyvinix.one4widgets.studio.StudioValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Several two-argument lambdas merged into one class; caseIndex selects the body that runs.
 */
public final class DispatchLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke. Only 1, 2, 8, 9, 16 and 17 have bodies; any other value makes
     * invoke throw IllegalStateException.
     */
    public final int caseIndex;
    /**
     * Meaning depends on caseIndex: an Owner in cases 1 and 2, a SelectionEvent in 8, an
     * AppWidgetManager in 9, a StudioValue in 16 and a FieldBinding in 17.
     */
    public final Object firstCapture;
    /**
     * Holds a UriHandler in cases 1 and 2, a Context in 8 and 9, and a DataSnapshot in 16 and 17.
     */
    public final Object secondCapture;
    /**
     * Holds the content Function2 in cases 1 and 2, an AppPalette in 8, a Ref.BooleanRef failure
     * flag in 9, and a Function1 callback in 16 and 17.
     */
    public final Object thirdCapture;

    public DispatchLambda(int caseIndex, Object firstCapture, Object secondCapture, Object thirdCapture) {
        // Declares an arity of two to the Kotlin Lambda base, matching invoke's two arguments.
        super(2);
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Always builds case 16; the trailing int is ignored. The cast to Lambda means a callback that
     * is not a Lambda subclass fails here with ClassCastException rather than later in invoke.
     */
    public DispatchLambda(StudioValue value, DataSnapshot snapshot, Function1 c, int unused) {
        super(2);
        this.caseIndex = 16;
        this.firstCapture = value;
        this.secondCapture = snapshot;
        this.thirdCapture = (Lambda) c;
    }

    /**
     * Same fields as the first constructor, but the index comes last and the fourth argument is
     * ignored.
     */
    public DispatchLambda(Object first, Object second, Object third, int unused, int index) {
        super(2);
        this.caseIndex = index;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 1:
                {
                    Composer composer = (Composer) arg1;
                    // Skips only when the low two flag bits equal 2 and the composer reports it
                    // may skip; for example, flags 6 give 6 & 3 = 2 and skip, while flags 3 do
                    // not.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.platform.CompositionLocalsKt.ProvideCommonCompositionLocals((androidx.compose.ui.node.Owner) firstCapture, (androidx.compose.ui.platform.UriHandler) secondCapture,
                                (Function2) thirdCapture, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    // Ignores the incoming flags and passes flags derived from the constant 1, so
                    // the provider call is made every time this body runs.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    androidx.compose.ui.platform.CompositionLocalsKt.ProvideCommonCompositionLocals((androidx.compose.ui.node.Owner) firstCapture, (androidx.compose.ui.platform.UriHandler) secondCapture,
                            (Function2) thirdCapture, composer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) arg1;
                    // Uses the mask 0xb instead of 3: flags 2 or 6 can skip, but 10 gives 10 & 0xb
                    // = 10 and always recomposes.
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier padded = ThemeValues.padding(companion, 12);
                        // Lays the card out as a top-aligned, start-aligned column inside 12 units
                        // of padding.
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier modifierChain = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Opens a layout node that must be closed by the endNode at the end of
                        // this branch. A new node is created on first insertion, and the existing
                        // one is reused on recomposition.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ThemeValues.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ThemeValues.set(composer, context, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // Rewrites the key hash only on insertion or when the remembered value
                        // differs, so unchanged recompositions avoid the extra write.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        ThemeValues.set(composer, modifierChain, ComposeUiNode.Companion.getSetModifier());
                        Object[] args = new Object[1];
                        SelectionEvent tab = (SelectionEvent) firstCapture;
                        CategoryCardGlue.previewImage(tab.previewRes,
                                ThemeValues.height(SizeKt.fillMaxWidth(companion, 1.0F), 76),
                                composer, 48);
                        SpacerKt.Spacer(ThemeValues.height(companion, 8), composer, 0);
                        Context context2 = (Context) secondCapture;
                        String label = tab.getTitle(context2);
                        TextStyle labelStyle = CategoryCardGlue.withFontSize(AppTypography.titleStyle, 15);
                        AppPalette palette = (AppPalette) thirdCapture;
                        // The title is limited to one line, while the count text below may use any
                        // number of lines.
                        CategoryCardGlue.text(label, palette.text, labelStyle, 1, composer, 0);
                        int size = tab.widgets.size();
                        String countText;
                        try {
                            Resources resources = context2.getResources();
                            args[0] = size;
                            // Chooses the plural form from the widget count and formats that count
                            // into it; for example, 3 widgets use the form for 3. checkNotNull
                            // turns a null result into a NullPointerException, which reaches the
                            // fallback.
                            countText = resources.getQuantityString(R.plurals.widget_count, size, args);
                            Intrinsics.checkNotNull(countText);
                        } catch (NullPointerException e) {
                            // The fallback joins the tab_widgets string, a middle dot and the
                            // count, giving the label followed by " · 3" for three widgets.
                            countText = context2.getString(R.string.tab_widgets) + " \u00b7 " + size;
                        }
                        TextStyle countStyle = AppTypography.captionStyle;
                        CategoryCardGlue.text(countText, palette.textSecondary, countStyle, Integer.MAX_VALUE, composer, 0);
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Class providerClass = (Class) arg1;
                    RemoteViews views = (RemoteViews) arg2;
                    Intrinsics.checkNotNullParameter(providerClass, "providerClass");
                    // Both arguments must be non-null; a null argument throws before any widget
                    // update is attempted.
                    Intrinsics.checkNotNullParameter(views, "views");
                    Context context = (Context) secondCapture;
                    ComponentName name = new ComponentName(context, providerClass);
                    // A false result from updateWidgets clears the shared flag. Nothing here sets
                    // it back to true, so across repeated calls one failure leaves it false.
                    if (!WidgetUpdater.updateWidgets((AppWidgetManager) firstCapture, name, views)) {
                        ((Ref.BooleanRef) thirdCapture).element = false;
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    // Flags derived from the fixed value 65 replace the incoming ones, so the
                    // toggle is always drawn with the same forced flags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                    DataSnapshot snapshot = (DataSnapshot) secondCapture;
                    Lambda onChange = (Lambda) thirdCapture;
                    InlineEditorKt.inlineModeToggle((StudioValue) firstCapture, snapshot, (Function1) onChange, composer, changed);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    // Uses the fixed value 73, so renderBindingOptions gets the same flags on
                    // every recomposition.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(73);
                    InlineEditorKt.renderBindingOptions((FieldBinding) firstCapture, (DataSnapshot) secondCapture, (Function1) thirdCapture, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                // Reached only for an index without a body, such as one passed to the first or
                // third constructor.
                throw new IllegalStateException("DispatchLambda kind " + caseIndex);
        }
    }
}
