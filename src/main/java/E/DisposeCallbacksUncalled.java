// Kinds of E.DisposeCallbacks (Compose's and activity's onDispose callbacks) that no file of the program constructs, or whose
// targets are library state the library keeps private, moved verbatim; left out of the build (README): 1 (the lazy
// layout prefetch state E.U_2, whose PrefetchMetrics maps are private), 2 (the pinnable item E.P, over
// LazyLayoutPinnedItemList's private items), 3 (DisposableSaveableStateRegistry's private onDispose), 5
// (SelectionManager's private focus state), 6 (ModalBottomSheetDialogWrapper, package-private, its private
// dialogLayout), 10 (OnBackPressedCallback's private cancellables), 11 (the package-private DialogWrapper) and the
// default, 12 (PopupLayout's private windowManager).
package E;

import H0.u0_2;
import M.m0_2;
import T.K0_2;
import android.graphics.Bitmap;
import com.cyvinix.one4widgets.studio.StudioHomePreview;
import java.util.concurrent.CopyOnWriteArrayList;

final class DisposeCallbacksUncalled {
    public final int a;
    public final Object b;

    public DisposeCallbacksUncalled(int kind, Object target) {
        a = kind;
        b = target;
    }

    public final void a() {
        switch (a) {
            case 1:
                ((U_2) this.b).c = null;
                return;
            case 2:
                {
                    P item = (P) this.b;
                    // The count is read once, before the loop, because each release lowers it.
                    // Checking g() in the loop condition would stop after about half the pins.
                    int pinCount = item.d.g();
                    for (int i = 0; i < pinCount; i++) {
                        item.b();
                    }
                    return;
                }
            case 3:
                {
                    ((u0_2) this.b).a.a();
                    return;
                }
            case 5:
                {
                    M.W_2 holder = (M.W_2) this.b;
                    holder.i();
                    Boolean loading = Boolean.FALSE;
                    holder.i.setValue(loading);
                    return;
                }
            case 6:
                {
                    K0_2 sheet = (K0_2) this.b;
                    sheet.dismiss();
                    sheet.s.d();
                    return;
                }
            case 10:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a callback that removes
                // itself during cancel() does not break the loop.
                for (c.d_2 callback : (CopyOnWriteArrayList<c.d_2>) ((d.d_2) this.b).b) {
                    callback.cancel();
                }
                return;
            case 11:
                {
                    f1.p_2 dialog = (f1.p_2) this.b;
                    dialog.dismiss();
                    dialog.s.d();
                    return;
                }
            default:
                {
                    f1.r_2 popup = (f1.r_2) this.b;
                    popup.d();
                    androidx.lifecycle.L_2.i(popup, null);
                    popup.z.removeViewImmediate(popup);
                    return;
                }
        }
    }
}
