/*
 * Applies a flag and a mode to a request. It builds a new M9 through its builder and passes
 * enabled to B only when z() reports a different value. It always passes mode to C, then sets the
 * built M9 on the request through I.
 */
package app.widget.render;

import com.google.android.gms.internal.ads.Ih;
import com.google.android.gms.internal.ads.M9;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.Z8_2;
import com.google.android.gms.internal.ads.fL;

public final class SettingsUpdater implements Z8_2 {
    public final int mode;
    public final boolean enabled;

    public SettingsUpdater(int i, boolean z) {
        this.mode = i;
        this.enabled = z;
    }

    /**
     * Sets the same two fields as the other constructor, taking the arguments in reverse order.
     */
    public SettingsUpdater(boolean z, int i) {
        this.enabled = z;
        this.mode = i;
    }

    @Override
    public void a(W9 request) {
        int i = Ih.p0;
        fL builder = M9.A();
        boolean current = ((M9) builder.n).z();
        boolean z = this.enabled;
        if (current != z) {
            builder.b();
            ((M9) builder.n).B(z);
        }
        builder.b();
        ((M9) builder.n).C(this.mode);
        M9 settings = (M9) builder.d();
        request.b();
        ((X9) request.n).I(settings);
    }
}
