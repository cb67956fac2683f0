// Kinds/members of WidgetLayoutCallback that no file of the program constructs or calls, moved verbatim; left out of
// the build (README): variant 1 and its constructor (a frame of Compose's animation loop through its internal
// doAnimationFrameWithScale, a copy of library internals). Files build WidgetLayoutCallback with variant 0 only.
package app.widget.ui;

import app.widget3.WidgetSlot;
import android.widget.LinearLayout;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import java.util.List;

final class WidgetLayoutCallbackUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final Object activity;
  public final Object layoutData;
  public final Object container;
  public final Object callback;
  public final float alpha;
  public final int variant;

  public WidgetLayoutCallbackUncalled(kotlin.jvm.internal.Ref.ObjectRef listCallback, float alpha, androidx.compose.animation.core.Animation layoutData,
      androidx.compose.animation.core.AnimationState container, kotlin.jvm.functions.Function1 callback) {
    super(1);
    variant = 1;
    this.activity = listCallback;
    this.alpha = alpha;
    this.layoutData = layoutData;
    this.container = container;
    this.callback = callback;
  }

  public final Object invoke(Object obj) {
    switch (variant) {
      default: {
        long viewId = ((Number) obj).longValue();
        // The holder's element is read at invoke time, not at construction, and null-checked
        // before the cast.
        Object root = ((kotlin.jvm.internal.Ref.ObjectRef) this.activity).element;
        kotlin.jvm.internal.Intrinsics.checkNotNull(root);
        androidx.compose.animation.core.AnimationScope mode = (androidx.compose.animation.core.AnimationScope) root;
        androidx.compose.animation.core.AnimationState container = (androidx.compose.animation.core.AnimationState) this.container;
        kotlin.jvm.functions.Function1 modeCallback = (kotlin.jvm.functions.Function1) this.callback;
        float alpha = this.alpha;
        androidx.compose.animation.core.SuspendAnimationKt.access$doAnimationFrameWithScale(mode, viewId, alpha, (androidx.compose.animation.core.Animation) layoutData, container, modeCallback);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
