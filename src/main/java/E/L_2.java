/*
 * Measure scope for lazy items. Density, layout-direction and layout calls all go straight to the
 * wrapped scope n. b measures the item at an index at most once per instance. It reads the key and
 * input from the table o, gets the cached content from the factory, and passes the key and content
 * to n.m0. It then measures every returned element with the given constraints and stores the list
 * in p. o is read from the factory's provider once, at construction.
 */
package E;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Measure scope that delegates to the wrapped scope and caches measured items per index. */
public final class L_2 implements E0.H_2 {
    public final F_2 m;
    public final E0.Z_2 n;
    public final G_2 o;
    /**
     * Keyed by index alone, so a second call for the same index with other constraints returns the
     * first list.
     */
    public final HashMap p;

    public L_2(F_2 factory, E0.Z_2 scope) {
        this.m = factory;
        this.n = scope;
        o = (G_2) factory.b.a();
        p = new HashMap<>();
    }

    @Override
    public final float I(long value) {
        return n.I(value);
    }

    @Override
    public final int O(float value) {
        return n.O(value);
    }

    @Override
    public final long V(long value) {
        return n.V(value);
    }

    @Override
    public final float a() {
        return n.a();
    }

    @Override
    public final float a0(long value) {
        return n.a0(value);
    }

    public final List b(long constraints, int index) {
        HashMap measured = this.p;
        List cached = (List) measured.get(index);
        // A cached empty list is also returned here, because only null means the index is
        // unmeasured.
        if (cached != null) {
            return cached;
        }
        G_2 table = o;
        Object key = table.c(index);
        Object input = table.d(index);
        // F_2.a hands back the same lambda while this index's key and input are unchanged.
        u8.e_2 content = m.a(key, index, input);
        List measurables = n.m0(key, content);
        int size = measurables.size();
        // Sized to the element count, since each element yields exactly one entry.
        ArrayList placeables = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            placeables.add(((E0.E_2) measurables.get(i)).b(constraints));
        }
        // The result is stored even when empty, so the index is not measured again by this
        // instance.
        measured.put(index, placeables);
        return placeables;
    }

    @Override
    public final E0.G_2 c0(int width, int height, Map map, u8.c_2 block) {
        return n.c0(width, height, map, block);
    }

    @Override
    public final b1.k getLayoutDirection() {
        return n.getLayoutDirection();
    }

    @Override
    public final long k0(float value) {
        return n.k0(value);
    }

    @Override
    public final float n() {
        return n.n();
    }

    @Override
    public final boolean r() {
        return n.r();
    }

    @Override
    public final float r0(int value) {
        return n.r0(value);
    }

    @Override
    public final float s0(float value) {
        return n.s0(value);
    }

    @Override
    public final E0.G_2 u(int width, int height, Map map, u8.c_2 block) {
        return n.u(width, height, map, block);
    }

    @Override
    public final long v(float value) {
        return n.v(value);
    }

    @Override
    public final long w(long value) {
        return n.w(value);
    }

    @Override
    public final float y(float value) {
        return n.y(value);
    }
}
