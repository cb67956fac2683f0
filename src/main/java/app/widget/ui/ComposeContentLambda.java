package app.widget.ui;

import app.widget3.WidgetTheme;

import androidx.compose.foundation.layout.FillElement;

import app.catalog.WidgetBrowserComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;
import app.navigation.AppTheme;

import com.cyvinix.one4widgets.CategoryActivity;
import com.cyvinix.one4widgets.R;

/**
 * Compose content with two kinds. Kind 0 lays out the widget browser, and the other kind wraps a
 * kind-0 instance in AppTheme. The kind depends only on the order of the constructor arguments.
 */
public final class ComposeContentLambda extends Lambda implements Function2 {
   public final int kind;
   public final SelectionEvent state;
   public final CategoryActivity activity;

   public ComposeContentLambda(SelectionEvent state, CategoryActivity activity) {
      super(2);
      this.kind = 0;
      this.state = state;
      this.activity = activity;
   }

   /**
    * Activity first gives kind 1, the themed wrapper.
    */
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
         // 11 masks the change bits. When they equal 2 and composer.getSkipping() is true, only composer.K()
         // runs and the layout is skipped; for example, changed 2 gives 2 & 11 = 2.
         if ((((Number)changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            composer.startReplaceGroup(2095352691);
            AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
            composer.endReplaceGroup();
            i0.q_2 modifier = i0.a_2.a(i0.a_2.a(androidx.compose.foundation.a_2.b(fill, palette.background, p0.L_2.a),
                  new B.Q(3, 6)), new B.Q(3, 4));
            E0.F_2 measurePolicy = B.p_2.e(i0.b_2.m, false);
            int keyHash = composer.P_2;
            W.f0_2 locals = composer.m();
            i0.q_2 materialized = i0.a_2.c(composer, modifier);
            G0.i_2 factory = G0.j.b;
            composer.U();
            if (composer.O) {
               composer.l(factory);
            } else {
               composer.d0();
            }

            W.d_2.W(composer, measurePolicy, G0.j.f);
            W.d_2.W(composer, locals, G0.j.e);
            G0.h_2 setKeyHash = G0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
               k1.f_2.x(keyHash, composer, keyHash, setKeyHash);
            }

            W.d_2.W(composer, materialized, G0.j.d);
            float spacing = 0;
            composer.startReplaceGroup(3314427);
            boolean activityChanged = composer.f(activity);
            Object remembered = composer.G();
            // The close callback is rebuilt only when the activity changed or nothing is stored
            // yet, so later runs reuse the same instance.
            if (activityChanged || remembered == W.l_2.a) {
               remembered = new A2.d_2(29, activity);
               composer.a0(remembered);
            }

            Function0 onClose = (Function0)remembered;
            composer.endReplaceGroup();
            WidgetBrowserComponents.showWidgetBrowser(0, spacing, this.state, onClose, composer, 566, 0);
            composer.p(true);
         }

         return unit;
      }
      default: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
         if ((((Number)changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long brand = androidx.compose.ui.graphics.ColorKt.Color(activity.getColor(R.color.brand));
            // The brand color and the dark-mode flag are read again on every run of this body.
            AppTheme.ThemeContent(brand, WidgetTheme.isDarkTheme(activity),
                  androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-213393813, true, new ComposeContentLambda(this.state, activity), composer, 54), composer, 3072);
         }
         return unit;
      }
      }
   }
}
