/*
 * Builds the Compose content of the category screen. The themed kind reads the brand color and
 * dark-theme flag from the activity and gives AppTheme a remembered composable that is a new
 * kind-0 instance with the same state and activity. The kind-0 branch emits a full-size Box padded
 * for the status and navigation bars, styled through ThemeValues.background with the palette's
 * background color. Its only child is the widget browser, which gets the state and a remembered
 * close action bound to the activity.
 */
package app.widget.ui;

import app.widget3.WidgetTheme;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.tasks.TaskDispatcher;

import app.catalog.WidgetBrowserComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;
import app.navigation.AppTheme;
import app.navigation.ThemeValues;

import com.cyvinix.one4widgets.CategoryActivity;
import com.cyvinix.one4widgets.R;

/**
 * Compose content with two kinds. Kind 0 lays out the widget browser, and the other kind wraps a
 * kind-0 instance in AppTheme. The kind depends only on the order of the constructor arguments.
 */
public final class ComposeContentLambda extends Lambda implements Function2 {
   /**
    * Set by the constructor: state-first arguments give 0, activity-first give 1.
    */
   public final int kind;
   /**
    * Passed unchanged to the widget browser; the themed kind forwards it to the inner instance.
    */
   public final SelectionEvent state;
   public final CategoryActivity activity;

   public ComposeContentLambda(SelectionEvent state, CategoryActivity activity) {
      super(2);
      this.kind = 0;
      this.state = state;
      this.activity = activity;
   }

   public ComposeContentLambda(CategoryActivity activity, SelectionEvent state) {
      super(2);
      this.kind = 1;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Unit unit = Unit.INSTANCE;
      CategoryActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
         // 11 masks the change bits. When they equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
         // runs and the layout is skipped; for example, changed 2 gives 2 & 11 = 2.
         if ((((Number)changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            composer.startReplaceGroup(2095352691);
            // The palette comes from the AppTheme composition local, which the themed kind
            // provides around this content.
            AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
            composer.endReplaceGroup();
            Modifier modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ThemeValues.background(fill, palette.background, RectangleShapeKt.getRectangleShape())));
            // Top-start alignment with no min-constraint propagation gives a plain Box measure
            // policy.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused.
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ThemeValues.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ThemeValues.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered value differs
            // from keyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
               k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            ThemeValues.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            float spacing = 0;
            composer.startReplaceGroup(3314427);
            boolean activityChanged = composer.changed(activity);
            Object remembered = composer.rememberedValue();
            // The close action is rebuilt only when the activity instance changed or nothing was
            // remembered yet, so recompositions reuse the same TaskDispatcher.
            if (activityChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               remembered = new TaskDispatcher(29, activity);
               composer.updateRememberedValue(remembered);
            }

            Function0 onClose = (Function0)remembered;
            composer.endReplaceGroup();
            // Spacing is 0; the browser gets the state and the remembered close action.
            WidgetBrowserComponents.showWidgetBrowser(0, spacing, this.state, onClose, composer, 566, 0);
            // Closes the node opened by startReusableNode.
            composer.endNode();
         }

         return unit;
      }
      default: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
         if ((((Number)changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long brand = androidx.compose.ui.graphics.ColorKt.Color(activity.getColor(R.color.brand));
            // Passing state first to the constructor yields a kind-0 instance, so the inner
            // content is the browser layout above; rememberComposableLambda keeps that lambda
            // across recompositions.
            AppTheme.ThemeContent(brand, WidgetTheme.isDarkTheme(activity),
                  androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-213393813, true, new ComposeContentLambda(this.state, activity), composer, 54), composer, 3072);
         }
         return unit;
      }
      }
   }
}
