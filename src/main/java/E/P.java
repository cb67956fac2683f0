/*
 * Counts pins on an item and keeps it in the owner's list Q.m while the count is above zero. The
 * first pin also pins the parent held in f and records it in e. The final release releases the
 * parent recorded in e, not f. If f changes while the item is pinned, the parent that was actually
 * pinned is still the one released.
 */
package E;

/** Reference-counted pin on an item; the first pin also pins the parent, the last release frees it. */
public final class P {
    public final Object a;
    public final Q b;
    public final W.Z_2 c;
    public final W.Z_2 d;
    public final W.c0_2 e;
    public final W.c0_2 f;

    public P(Object key, Q owner) {
        this.a = key;
        this.b = owner;
        c = W.d_2.J(-1);
        d = W.d_2.J(0);
        W.P policy = W.P.r;
        e = W.d_2.K(null, policy);
        f = W.d_2.K(null, policy);
    }

    public final P a() {
        W.Z_2 pins = this.d;
        // Only the step from 0 to 1 registers the item and pins the parent.
        if (pins.g() == 0) {
            b.m.add(this);
            P parent = (P) f.getValue();
            if (parent != null) {
                parent.a();
            } else {
                parent = null;
            }
            e.setValue(parent);
        }
        pins.h(pins.g() + 1);
        return this;
    }

    public final void b() {
        W.Z_2 pins = this.d;
        // Releasing more times than the item was pinned throws.
        if (pins.g() <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pins.h(pins.g() - 1);
        if (pins.g() == 0) {
            b.m.remove(this);
            W.c0_2 pinnedParent = this.e;
            // Reads e rather than f, so it releases the parent that was pinned.
            P parent = (P) pinnedParent.getValue();
            if (parent != null) {
                parent.b();
            }
            pinnedParent.setValue(null);
        }
    }
}
