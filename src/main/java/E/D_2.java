package E;

import H0.u0_2;

import M.m0_2;

import T.K0_2;

import android.graphics.Bitmap;

import com.cyvinix.one4widgets.studio.StudioHomePreview;

import java.util.concurrent.CopyOnWriteArrayList;

/** Dispose callback shared by several effects; {@link #a} picks the cleanup that runs. */
public final class D_2 implements W.E_2 {
    public final int a;
    public final Object b;

    public D_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void a() {
        // The target's type is fixed by the kind given to the constructor. A kind paired with the
        // wrong target fails here with a ClassCastException.
        switch (a) {
            case 0:
                ((E_2) this.b).d = null;
                return;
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
            case 4:
                ((m0_2) this.b).k();
                return;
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
            case 7:
                {
                    StudioHomePreview preview = (StudioHomePreview) this.b;
                    // Kinds 7 and 8 accept a null target and then do nothing.
                    if (preview != null) {
                        Bitmap bitmap = preview.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return;
                }
            case 8:
                {
                    Bitmap bitmap = (Bitmap) this.b;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return;
                }
            case 9:
                {
                    f.h_2 launcher = ((d.a_2) this.b).a;
                    h8.z_2 unit;
                    if (launcher != null) {
                        launcher.b();
                        unit = h8.z_2.a;
                    } else {
                        unit = null;
                    }
                    // unit stays null only when the launcher was never set, so that case throws
                    // instead of returning quietly.
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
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
